/*
 * Returns one dictionary as a list of DataEntity items, along with the shared status and message.
 * getData hands back the stored list itself, not a copy, so a caller that sorts or filters it
 * changes it for every other holder.
 */
package com.yy.yfgl.data.net.model;

import java.util.List;

/**
 * One dictionary: data is its item list, in server order.
 */
public class DictResp extends BaseResponse {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * itemId is an int and reads 0 when never set, while the string codes start null.
         */
        private int itemId;
        private String dictCode;
        private String itemCode;
        private String itemName;
        /**
         * parentCode is held as given, and nothing in this class links an item to its parent.
         */
        private String parentCode;

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getDictCode() {
            return dictCode;
        }

        public void setDictCode(String dictCode) {
            this.dictCode = dictCode;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getParentCode() {
            return parentCode;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }
    }
}
