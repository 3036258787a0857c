/*
 * Writes a fixed set of dictionary JSON payloads into the persistent AppDictCache and reads them
 * back by dictionary code. It also turns a BaseResponse status into a success flag with a
 * user-facing toast. loadDictionaries stores one payload per static key field through
 * AppDictCache.putString. getDictJson later fetches the stored string for a given code, so the
 * payloads below are only there to read after loadDictionaries has run. Both methods reach the
 * cache through the AppDictCache instance obtained from the application context, and the static
 * key fields are the state they share. checkResponse and isUnauthorized are independent of the
 * cache and only inspect the status of the response passed in.
 */
package com.yy.yfgl.util;

import android.content.Context;
import android.util.Log;

import com.yy.a.util.ToastUtils;
import com.yy.yfgl.R;
import com.yy.yfgl.ZApplication;
import com.yy.yfgl.e.HttpCodes;
import com.yy.yfgl.data.net.model.BaseResponse;
import com.yy.yfgl.model.ChooseSexBean;
import com.yy.yfgl.presenter.adapter.ChooseSexAdapter;
import com.yy.yfgl.storage.AppDictCache;

import java.util.ArrayList;

/**
 * 数据字典
 */
public class DictUtils2 {

    /**
     * Every key below is also the dictCode of the payload stored under it, so a key and the
     * dictCode inside its JSON must be changed together. The fields are static but not final, so
     * reassigning one changes which cache entry both loadDictionaries and getDictJson use.
     */
    public static String hiddenSortKey = "hiddan_sort";           //隐患分类

    /**
     * Its payload is a flat list of three items with itemCode "1" to "3" and a null parentCode, so
     * it has no hierarchy to walk.
     */
    public static String rectifyTypeKey = "rectify_type";         //整改类型

    public static String hiddenLevelKey = "hiddan_level";         //隐患等级

    public static String rectifyStateKey = "rectify_state";       //整改状态

    public static String receiveStateKey = "receive_state";       //验收状态

    public static String receiveResultKey = "receive_result";     //验收结果

    public static String riskTypeKey = "risk_type";               //风险分类

    public static String induceAcciKey = "induce_acci";           //事故类型

    /**
     * Stored values under this key use two different itemCode spellings, so a lookup must match
     * the exact string the caller holds.
     */
    public static String riskLevelKey = "risk_level";            //风险等级

    public static String controlLevelKey = "control_level";       //管理层级

    /**
     * The payloads for this key and the next two use decimal itemCode values, so code that parses
     * them must use a floating-point parse.
     */
    public static String likelihoodKey = "l";                     //发生可能

    public static String exposureFrequencyKey = "e";              //暴露频率

    public static String accidentConsequenceKey = "c";            //后果

    public static String hiddenStateKey = "hiddan_state";         //隐患状态

    /**
     * Its two items, itemCode "1" and "2", are stored with the same envelope as every other
     * dictionary.
     */
    public static String identifyMethodKey = "identify_method";   //风险识别方式 1-lec  2-ls

    /**
     * This key and the next two each hold five items with itemCode "1" to "5".
     */
    public static String lsLikelihoodKey = "ls_l";

    public static String lsSeverityKey = "ls_s";

    public static String lsRiskKey = "ls_r";




    /**
     * 加载字典项到持久层
     */
    public void loadDictionaries(){

        // Every payload has the same envelope: status 0, a message, and a data array of items with
        // itemId, dictCode, itemCode, itemName and parentCode. That status of 0 is the value
        // checkResponse treats as success. This payload is the only one with a two-level tree.
        // Top-level items carry parentCode "-1", as itemCode "1" and "2" do. Each child carries
        // its parent's itemCode as parentCode, and its three-digit itemCode starts with the
        // parent's digit. For example, itemCode "205" sits under parentCode "2".
        final String dataJson1 = "{\"status\": 0,\"message\": \"查询成功\",\"data\": [{\"itemId\": 125,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"1\",\"itemName\": \"基础管理\",\"parentCode\": \"-1\"},{\"itemId\": 126,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"101\",\"itemName\": \"资质证照\",\"parentCode\": \"1\"},{\"itemId\": 127,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"102\",\"itemName\": \"安全生产管理机构及人员\",\"parentCode\": \"1\"},{\"itemId\": 128,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"103\",\"itemName\": \"安全规章制度\",\"parentCode\": \"1\"},{\"itemId\": 129,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"104\",\"itemName\": \"安全培训教育\",\"parentCode\": \"1\"},{\"itemId\": 130,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"105\",\"itemName\": \"安全投入\",\"parentCode\": \"1\"},{\"itemId\": 131,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"106\",\"itemName\": \"相关方面管理\",\"parentCode\": \"1\"},{\"itemId\": 132,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"107\",\"itemName\": \"重大危险源管理\",\"parentCode\": \"1\"},{\"itemId\": 133,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"108\",\"itemName\": \"个体防护装备\",\"parentCode\": \"1\"},{\"itemId\": 134,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"109\",\"itemName\": \"职业健康\",\"parentCode\": \"1\"},{\"itemId\": 135,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"110\",\"itemName\": \"应急管理\",\"parentCode\": \"1\"},{\"itemId\": 136,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"111\",\"itemName\": \"隐患排查治理\",\"parentCode\": \"1\"},{\"itemId\": 137,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"112\",\"itemName\": \"事故报告、调查和处理\",\"parentCode\": \"1\"},{\"itemId\": 138,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"113\",\"itemName\": \"其他基础管理\",\"parentCode\": \"1\"},{\"itemId\": 139,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"2\",\"itemName\": \"现场管理\",\"parentCode\": \"-1\"},{\"itemId\": 140,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"201\",\"itemName\": \"作业场所\",\"parentCode\": \"2\"},{\"itemId\": 141,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"202\",\"itemName\": \"设备设施\",\"parentCode\": \"2\"},{\"itemId\": 142,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"203\",\"itemName\": \"防护、保险、信号等装置装备\",\"parentCode\": \"2\"},{\"itemId\": 143,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"204\",\"itemName\": \"原辅物料、产品\",\"parentCode\": \"2\"},{\"itemId\": 144,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"205\",\"itemName\": \"职业病危害\",\"parentCode\": \"2\"},{\"itemId\": 145,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"206\",\"itemName\": \"相关方作业\",\"parentCode\": \"2\"},{\"itemId\": 146,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"207\",\"itemName\": \"安全技能\",\"parentCode\": \"2\"},{\"itemId\": 147,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"208\",\"itemName\": \"个体防护\",\"parentCode\": \"2\"},{\"itemId\": 148,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"209\",\"itemName\": \"作业许可\",\"parentCode\": \"2\"},{\"itemId\": 149,\"dictCode\": \"hiddan_sort\",\"itemCode\": \"210\",\"itemName\": \"其他现场管理\",\"parentCode\": \"2\"}]}";

        // The cache is looked up through the application context rather than a caller context, so
        // this method needs no Context argument and can run wherever ZApplication has its context
        // set.
        AppDictCache.getInstance(ZApplication.getAppContext()).putString(hiddenSortKey, dataJson1);

        // Unlike the sorted tree above, parentCode here is JSON null rather than a string. Code
        // that reads parentCode from different dictionaries must handle both a string and null.
        final String dataJson2 = "{\"status\": 0,\"message\": \"查询成功\",\"data\": [{\"itemId\": 150,\"dictCode\": \"rectify_type\",\"itemCode\": \"1\",\"itemName\": \"立即整改\",\"parentCode\": null},{\"itemId\": 151,\"dictCode\": \"rectify_type\",\"itemCode\": \"2\",\"itemName\": \"限期整改\",\"parentCode\": null},{\"itemId\": 152,\"dictCode\": \"rectify_type\",\"itemCode\": \"3\",\"itemName\": \"停产停业整顿\",\"parentCode\": null}]}";
        AppDictCache.getInstance(ZApplication.getAppContext()).putString(rectifyTypeKey, dataJson2);

        // itemCode values here are "1", "2" and "3". Callers that map a level to a label should
        // look up the item by itemCode rather than rely on the array position.
        final String dataJson3 = "{\"status\": 0,\"message\": \"查询成功\",\"data\": [{\"itemId\": 153,\"dictCode\": \"hiddan_level\",\"itemCode\": \"1\",\"itemName\": \"一般隐患\",\"parentCode\": null},{\"itemId\": 154,\"dictCode\": \"hiddan_level\",\"itemCode\": \"2\",\"itemName\": \"重大隐患\",\"parentCode\": null},{\"itemId\": 155,\"dictCode\": \"hiddan_level\",\"itemCode\": \"3\",\"itemName\": \"较大隐患\",\"parentCode\": null}]}";
        AppDictCache.getInstance(ZApplication.getAppContext()).putString(hiddenLevelKey, dataJson3);

        final String dataJson4 = "{\"status\": 0,\"message\": \"查询成功\",\"data\": [{\"itemId\": 155,\"dictCode\": \"rectify_state\",\"itemCode\": \"1\",\"itemName\": \"已整改\",\"parentCode\": null},{\"itemId\": 156,\"dictCode\": \"rectify_state\",\"itemCode\": \"2\",\"itemName\": \"待整改\",\"parentCode\": null}]}";
        AppDictCache.getInstance(ZApplication.getAppContext()).putString(rectifyStateKey, dataJson4);

        final String dataJson5 = "{\"status\": 0,\"message\": \"查询成功\",\"data\": [{\"itemId\": 155,\"dictCode\": \"rectify_state\",\"itemCode\": \"1\",\"itemName\": \"已整改\",\"parentCode\": null},{\"itemId\": 156,\"dictCode\": \"rectify_state\",\"itemCode\": \"2\",\"itemName\": \"待整改\",\"parentCode\": null}]}";
        AppDictCache.getInstance(ZApplication.getAppContext()).putString(rectifyStateKey, dataJson5);

        // The two receive states share the envelope and are keyed by itemCode "1" and "2". The
        // itemName supplies the label to show.
        final String dataJson6 = "{\"status\": 0,\"message\": \"查询成功\",\"data\": [{\"itemId\": 157,\"dictCode\": \"receive_state\",\"itemCode\": \"1\",\"itemName\": \"已验收\",\"parentCode\": null},{\"itemId\": 158,\"dictCode\": \"receive_state\",\"itemCode\": \"2\",\"itemName\": \"待验收\",\"parentCode\": null}]}";
        AppDictCache.getInstance(ZApplication.getAppContext()).putString(receiveStateKey, dataJson6);

        // Unlike some payloads above, this JSON has no spaces after colons. Both forms parse the
        // same way, so whitespace needs no special handling.
        final String dataJson7 = "{\"status\":0,\"message\":\"查询成功\",\"data\":[{\"itemId\":159,\"dictCode\":\"receive_result\",\"itemCode\":\"1\",\"itemName\":\"通过\",\"parentCode\":null},{\"itemId\":160,\"dictCode\":\"receive_result\",\"itemCode\":\"2\",\"itemName\":\"不通过\",\"parentCode\":null}]}";
        AppDictCache.getInstance(ZApplication.getAppContext()).putString(receiveResultKey, dataJson7);

        // itemCode values are zero-padded strings such as "01", so a string comparison against "1"
        // will not match "01".
        final String dataJson8 = "{\"status\":0,\"message\":\"查询成功\",\"data\":[{\"itemId\":1,\"dictCode\":\"risk_type\",\"itemCode\":\"01\",\"itemName\":\"设备设施\",\"parentCode\":null},{\"itemId\":2,\"dictCode\":\"risk_type\",\"itemCode\":\"02\",\"itemName\":\"作业活动\",\"parentCode\":null},{\"itemId\":2,\"dictCode\":\"risk_type\",\"itemCode\":\"03\",\"itemName\":\"作业场所\",\"parentCode\":null}]}";
        AppDictCache.getInstance(ZApplication.getAppContext()).putString(riskTypeKey, dataJson8);

        final String dataJson9 = "{\"status\":0,\"message\":\"查询成功\",\"data\":[{\"itemId\":70,\"dictCode\":\"risk_level\",\"itemCode\":\"01\",\"itemName\":\"低风险\",\"parentCode\":null},{\"itemId\":69,\"dictCode\":\"risk_level\",\"itemCode\":\"1\",\"itemName\":\"低风险\",\"parentCode\":null},{\"itemId\":71,\"dictCode\":\"risk_level\",\"itemCode\":\"02\",\"itemName\":\"一般风险\",\"parentCode\":null},{\"itemId\":72,\"dictCode\":\"risk_level\",\"itemCode\":\"03\",\"itemName\":\"较大风险\",\"parentCode\":null},{\"itemId\":73,\"dictCode\":\"risk_level\",\"itemCode\":\"04\",\"itemName\":\"重大风险\",\"parentCode\":null},{\"itemId\":66,\"dictCode\":\"risk_level\",\"itemCode\":\"3\",\"itemName\":\"较大风险\",\"parentCode\":null},{\"itemId\":65,\"dictCode\":\"risk_level\",\"itemCode\":\"4\",\"itemName\":\"重大风险\",\"parentCode\":null}]}";
        AppDictCache.getInstance(ZApplication.getAppContext()).putString(riskLevelKey, dataJson9);

        // The four control levels use zero-padded codes "01" to "04", in the order they are listed
        // in the array.
        final String dataJson10 = "{\"status\":0,\"message\":\"查询成功\",\"data\":[{\"itemId\":74,\"dictCode\":\"control_level\",\"itemCode\":\"01\",\"itemName\":\"班组\",\"parentCode\":null},{\"itemId\":75,\"dictCode\":\"control_level\",\"itemCode\":\"02\",\"itemName\":\"车间\",\"parentCode\":null},{\"itemId\":76,\"dictCode\":\"control_level\",\"itemCode\":\"03\",\"itemName\":\"部门\",\"parentCode\":null},{\"itemId\":77,\"dictCode\":\"control_level\",\"itemCode\":\"04\",\"itemName\":\"公司\",\"parentCode\":null}]}";
        AppDictCache.getInstance(ZApplication.getAppContext()).putString(controlLevelKey, dataJson10);

        // itemCode values here are numeric strings such as "100", "40" and "15". A consumer that
        // needs the number must parse itemCode; itemId does not carry that value.
        final String dataJson11 = "{\"status\":0,\"message\":\"查询成功\",\"data\":[{\"itemId\":64,\"dictCode\":\"c\",\"itemCode\":\"100\",\"itemName\":\"10人以上死亡\",\"parentCode\":null},{\"itemId\":65,\"dictCode\":\"c\",\"itemCode\":\"40\",\"itemName\":\"3-9人死亡\",\"parentCode\":null},{\"itemId\":66,\"dictCode\":\"c\",\"itemCode\":\"15\",\"itemName\":\"1-2人死亡\",\"parentCode\":null},{\"itemId\":67,\"dictCode\":\"c\",\"itemCode\":\"7\",\"itemName\":\"严重\",\"parentCode\":null},{\"itemId\":68,\"dictCode\":\"c\",\"itemCode\":\"3\",\"itemName\":\"重大，伤残\",\"parentCode\":null},{\"itemId\":69,\"dictCode\":\"c\",\"itemCode\":\"1\",\"itemName\":\"引人注意\",\"parentCode\":null}]}";
        AppDictCache.getInstance(ZApplication.getAppContext()).putString(accidentConsequenceKey, dataJson11);

        // Codes include "0.5", so Integer.parseInt would throw NumberFormatException on the last
        // item, while Double.parseDouble yields 0.5.
        final String dataJson12 = "{\"status\":0,\"message\":\"查询成功\",\"data\":[{\"itemId\":58,\"dictCode\":\"e\",\"itemCode\":\"10\",\"itemName\":\"连续暴露\",\"parentCode\":null},{\"itemId\":59,\"dictCode\":\"e\",\"itemCode\":\"6\",\"itemName\":\"每天工作时间内暴露\",\"parentCode\":null},{\"itemId\":60,\"dictCode\":\"e\",\"itemCode\":\"3\",\"itemName\":\"每周一次或偶然暴露\",\"parentCode\":null},{\"itemId\":61,\"dictCode\":\"e\",\"itemCode\":\"2\",\"itemName\":\"每月一次暴露\",\"parentCode\":null},{\"itemId\":62,\"dictCode\":\"e\",\"itemCode\":\"1\",\"itemName\":\"每年几次暴露\",\"parentCode\":null},{\"itemId\":63,\"dictCode\":\"e\",\"itemCode\":\"0.5\",\"itemName\":\"非常罕见暴露\",\"parentCode\":null}]}";
        AppDictCache.getInstance(ZApplication.getAppContext()).putString(exposureFrequencyKey, dataJson12);

        // The smallest codes are "0.2" and "0.1", so parsing must handle values below one. For
        // example, Double.parseDouble("0.1") gives 0.1, whereas an integer parse fails.
        final String dataJson13 = "{\"status\":0,\"message\":\"查询成功\",\"data\":[{\"itemId\":51,\"dictCode\":\"l\",\"itemCode\":\"10\",\"itemName\":\"完全可以预料\",\"parentCode\":null},{\"itemId\":52,\"dictCode\":\"l\",\"itemCode\":\"6\",\"itemName\":\"相当可能\",\"parentCode\":null},{\"itemId\":53,\"dictCode\":\"l\",\"itemCode\":\"3\",\"itemName\":\"可能，但不经常\",\"parentCode\":null},{\"itemId\":54,\"dictCode\":\"l\",\"itemCode\":\"1\",\"itemName\":\"可能性小，完全意外\",\"parentCode\":null},{\"itemId\":55,\"dictCode\":\"l\",\"itemCode\":\"0.5\",\"itemName\":\"很不可能，可以设想\",\"parentCode\":null},{\"itemId\":56,\"dictCode\":\"l\",\"itemCode\":\"0.2\",\"itemName\":\"极不可能\",\"parentCode\":null},{\"itemId\":57,\"dictCode\":\"l\",\"itemCode\":\"0.1\",\"itemName\":\"实际不可能\",\"parentCode\":null}]}";
        AppDictCache.getInstance(ZApplication.getAppContext()).putString(likelihoodKey, dataJson13);

        // The 38 items run from itemId 13 to 50 and carry itemCode "01" to "38", each padded to
        // two digits.
        final String dataJson14 = "{\"status\":0,\"message\":\"查询成功\",\"data\":[{\"itemId\":13,\"dictCode\":\"induce_acci\",\"itemCode\":\"01\",\"itemName\":\"物体打击\",\"parentCode\":null},{\"itemId\":14,\"dictCode\":\"induce_acci\",\"itemCode\":\"02\",\"itemName\":\"车辆伤害\",\"parentCode\":null},{\"itemId\":15,\"dictCode\":\"induce_acci\",\"itemCode\":\"03\",\"itemName\":\"机械伤害\",\"parentCode\":null},{\"itemId\":16,\"dictCode\":\"induce_acci\",\"itemCode\":\"04\",\"itemName\":\"起重伤害\",\"parentCode\":null},{\"itemId\":17,\"dictCode\":\"induce_acci\",\"itemCode\":\"05\",\"itemName\":\"触电\",\"parentCode\":null},{\"itemId\":18,\"dictCode\":\"induce_acci\",\"itemCode\":\"06\",\"itemName\":\"淹溺\",\"parentCode\":null},{\"itemId\":19,\"dictCode\":\"induce_acci\",\"itemCode\":\"07\",\"itemName\":\"灼烫\",\"parentCode\":null},{\"itemId\":20,\"dictCode\":\"induce_acci\",\"itemCode\":\"08\",\"itemName\":\"火灾\",\"parentCode\":null},{\"itemId\":21,\"dictCode\":\"induce_acci\",\"itemCode\":\"09\",\"itemName\":\"高处坠落\",\"parentCode\":null},{\"itemId\":22,\"dictCode\":\"induce_acci\",\"itemCode\":\"10\",\"itemName\":\"坍塌\",\"parentCode\":null},{\"itemId\":23,\"dictCode\":\"induce_acci\",\"itemCode\":\"11\",\"itemName\":\"冒顶片帮\",\"parentCode\":null},{\"itemId\":24,\"dictCode\":\"induce_acci\",\"itemCode\":\"12\",\"itemName\":\"透水\",\"parentCode\":null},{\"itemId\":25,\"dictCode\":\"induce_acci\",\"itemCode\":\"13\",\"itemName\":\"放炮\",\"parentCode\":null},{\"itemId\":26,\"dictCode\":\"induce_acci\",\"itemCode\":\"14\",\"itemName\":\"火药爆炸\",\"parentCode\":null},{\"itemId\":27,\"dictCode\":\"induce_acci\",\"itemCode\":\"15\",\"itemName\":\"瓦斯爆炸\",\"parentCode\":null},{\"itemId\":28,\"dictCode\":\"induce_acci\",\"itemCode\":\"16\",\"itemName\":\"锅炉爆炸\",\"parentCode\":null},{\"itemId\":29,\"dictCode\":\"induce_acci\",\"itemCode\":\"17\",\"itemName\":\"容器爆炸\",\"parentCode\":null},{\"itemId\":30,\"dictCode\":\"induce_acci\",\"itemCode\":\"18\",\"itemName\":\"其它爆炸\",\"parentCode\":null},{\"itemId\":31,\"dictCode\":\"induce_acci\",\"itemCode\":\"19\",\"itemName\":\"中毒和窒息\",\"parentCode\":null},{\"itemId\":32,\"dictCode\":\"induce_acci\",\"itemCode\":\"20\",\"itemName\":\"其他伤害\",\"parentCode\":null},{\"itemId\":33,\"dictCode\":\"induce_acci\",\"itemCode\":\"21\",\"itemName\":\"消防火灾\",\"parentCode\":null},{\"itemId\":34,\"dictCode\":\"induce_acci\",\"itemCode\":\"22\",\"itemName\":\"道路交通\",\"parentCode\":null},{\"itemId\":35,\"dictCode\":\"induce_acci\",\"itemCode\":\"23\",\"itemName\":\"水上交通\",\"parentCode\":null},{\"itemId\":36,\"dictCode\":\"induce_acci\",\"itemCode\":\"24\",\"itemName\":\"铁路路外\",\"parentCode\":null},{\"itemId\":37,\"dictCode\":\"induce_acci\",\"itemCode\":\"25\",\"itemName\":\"航空\",\"parentCode\":null},{\"itemId\":38,\"dictCode\":\"induce_acci\",\"itemCode\":\"26\",\"itemName\":\"锅炉容器\",\"parentCode\":null},{\"itemId\":39,\"dictCode\":\"induce_acci\",\"itemCode\":\"27\",\"itemName\":\"其他道路\",\"parentCode\":null},{\"itemId\":40,\"dictCode\":\"induce_acci\",\"itemCode\":\"28\",\"itemName\":\"其他水上\",\"parentCode\":null},{\"itemId\":41,\"dictCode\":\"induce_acci\",\"itemCode\":\"29\",\"itemName\":\"铁路路内\",\"parentCode\":null},{\"itemId\":42,\"dictCode\":\"induce_acci\",\"itemCode\":\"30\",\"itemName\":\"其他\",\"parentCode\":null},{\"itemId\":43,\"dictCode\":\"induce_acci\",\"itemCode\":\"31\",\"itemName\":\"渔业\",\"parentCode\":null},{\"itemId\":44,\"dictCode\":\"induce_acci\",\"itemCode\":\"32\",\"itemName\":\"其它大类\",\"parentCode\":null},{\"itemId\":45,\"dictCode\":\"induce_acci\",\"itemCode\":\"33\",\"itemName\":\"危险化学品泄漏\",\"parentCode\":null},{\"itemId\":46,\"dictCode\":\"induce_acci\",\"itemCode\":\"34\",\"itemName\":\"水旱灾害\",\"parentCode\":null},{\"itemId\":47,\"dictCode\":\"induce_acci\",\"itemCode\":\"35\",\"itemName\":\"气象灾害\",\"parentCode\":null},{\"itemId\":48,\"dictCode\":\"induce_acci\",\"itemCode\":\"36\",\"itemName\":\"地震灾害\",\"parentCode\":null},{\"itemId\":49,\"dictCode\":\"induce_acci\",\"itemCode\":\"37\",\"itemName\":\"地质灾害\",\"parentCode\":null},{\"itemId\":50,\"dictCode\":\"induce_acci\",\"itemCode\":\"38\",\"itemName\":\"森林草原火灾\",\"parentCode\":null}]}";
        AppDictCache.getInstance(ZApplication.getAppContext()).putString(induceAcciKey, dataJson14);

        // Three states with itemCode "1" to "3". The labels are taken from itemName, not derived
        // from the code.
        final String dataJson15 = "{\"status\": 0,\"message\": \"查询成功\",\"data\":[{\"itemId\": 155,\"dictCode\": \"hiddan_state\",\"itemCode\": \"1\",\"itemName\": \"待整改\",\"parentCode\": null},{\"itemId\": 156,\"dictCode\": \"hiddan_state\",\"itemCode\": \"2\",\"itemName\": \"待验收\",\"parentCode\": null},{\"itemId\": 157,\"dictCode\": \"hiddan_state\",\"itemCode\": \"3\",\"itemName\": \"已归档\",\"parentCode\": null}]}";
        AppDictCache.getInstance(ZApplication.getAppContext()).putString(hiddenStateKey, dataJson15);

        // The two items are stored under identifyMethodKey with itemCode "1" and "2".
        final String dataJson16 = "{\"status\":0,\"message\":\"查询成功\",\"data\":[{\"itemId\":595,\"dictCode\":\"identify_method\",\"itemCode\":\"1\",\"itemName\":\"LEC算法\",\"parentCode\":null},{\"itemId\":596,\"dictCode\":\"identify_method\",\"itemCode\":\"2\",\"itemName\":\"LS算法\",\"parentCode\":null}]}";
        AppDictCache.getInstance(ZApplication.getAppContext()).putString(identifyMethodKey, dataJson16);

        // Each itemName begins with a Roman-numeral grade followed by a long description. A
        // consumer that shows only a short label must cut the text itself, because no separate
        // short-name field exists.
        final String dataJson17 = "{\"status\":0,\"message\":\"查询成功\",\"data\":[{\"itemId\":597,\"dictCode\":\"ls_l\",\"itemCode\":\"1\",\"itemName\":\"Ⅰ 有充分、有效的防范、控制、监测、保护措施，或员工安全卫生意识相当高，严格执行操作规程。极不可能发生事故或事件。\",\"parentCode\":null},{\"itemId\":598,\"dictCode\":\"ls_l\",\"itemCode\":\"2\",\"itemName\":\"Ⅱ 危害一旦发生能及时发现，并定期进行监测，或现场有防范控制措施，并能有效执行，或过去偶尔发生事故或事件。\",\"parentCode\":null},{\"itemId\":599,\"dictCode\":\"ls_l\",\"itemCode\":\"3\",\"itemName\":\"Ⅲ 没有保护措施（如没有保护装置、没有个人防护用品等），或未严格按操作程序执行，或危害的发生容易被发现（现场有监测系统），或曾经作过监测，或过去曾经发生类似事故或事件。\",\"parentCode\":null},{\"itemId\":600,\"dictCode\":\"ls_l\",\"itemCode\":\"4\",\"itemName\":\"Ⅳ 危害的发生不容易被发现，现场没有检测系统，也未发生过任何监测，或在现场有控制措施，但未有效执行或控制措施不当，或危害发生或预期情况下发生\",\"parentCode\":null},{\"itemId\":601,\"dictCode\":\"ls_l\",\"itemCode\":\"5\",\"itemName\":\"Ⅴ 在现场没有采取防范、监测、保护、控制措施，或危害的发生不能被发现（没有监测系统），或在正常情况下经常发生此类事故或事件。\",\"parentCode\":null}]}";
        AppDictCache.getInstance(ZApplication.getAppContext()).putString(lsLikelihoodKey, dataJson17);

        // This payload is written before the one for lsSeverityKey. The order does not matter,
        // because each payload goes to its own key.
        final String dataJson18 = "{\"status\":0,\"message\":\"查询成功\",\"data\":[{\"itemId\":607,\"dictCode\":\"ls_r\",\"itemCode\":\"1\",\"itemName\":\"稍有危险\",\"parentCode\":null},{\"itemId\":608,\"dictCode\":\"ls_r\",\"itemCode\":\"2\",\"itemName\":\"轻度危险\",\"parentCode\":null},{\"itemId\":609,\"dictCode\":\"ls_r\",\"itemCode\":\"3\",\"itemName\":\"显著危险\",\"parentCode\":null},{\"itemId\":610,\"dictCode\":\"ls_r\",\"itemCode\":\"4\",\"itemName\":\"高度危险\",\"parentCode\":null},{\"itemId\":611,\"dictCode\":\"ls_r\",\"itemCode\":\"5\",\"itemName\":\"极其危险\",\"parentCode\":null}]}";
        AppDictCache.getInstance(ZApplication.getAppContext()).putString(lsRiskKey, dataJson18);

        // As with the ls_l payload, each itemName combines the grade numeral and its full
        // description in one string.
        final String dataJson19 = "{\"status\":0,\"message\":\"查询成功\",\"data\":[{\"itemId\":602,\"dictCode\":\"ls_s\",\"itemCode\":\"1\",\"itemName\":\"Ⅰ 完全符合法律法规及其他要求；几乎无伤害；公司形象没有受损\",\"parentCode\":null},{\"itemId\":603,\"dictCode\":\"ls_s\",\"itemCode\":\"2\",\"itemName\":\"Ⅱ 不符合公司的方针 、目标、规定；表面损伤、轻微的割伤和擦伤、粉尘对 眼睛的刺激、烦躁和刺激（如头痛）、导致暂时性不适的疾病；公司形象影响：公司及周边范围\",\"parentCode\":null},{\"itemId\":604,\"dictCode\":\"ls_s\",\"itemCode\":\"3\",\"itemName\":\"Ⅲ 潜在违反法规；划伤、烧伤、脑震荡、严重扭伤、轻微骨折、耳聋、皮炎、哮喘、与工作相关 的上肢损伤、导致永久性轻微功能丧失的疾病；公司形象影响：省内影响\",\"parentCode\":null},{\"itemId\":605,\"dictCode\":\"ls_s\",\"itemCode\":\"4\",\"itemName\":\"Ⅳ 违反法律、法规；截肢、严重骨折、中毒、复合伤害、致命伤害、职业癌、其它导致寿命严重缩 短的疾病、急性不治之症；公司形象影响：行业内影响\",\"parentCode\":null},{\"itemId\":606,\"dictCode\":\"ls_s\",\"itemCode\":\"5\",\"itemName\":\"Ⅴ 严重违反法律、法规；发生死亡、火灾、爆炸、群体中毒；公司形象影响：重大国际影响\",\"parentCode\":null}]}";
        AppDictCache.getInstance(ZApplication.getAppContext()).putString(lsSeverityKey, dataJson19);


    }


    /**
     * A null response yields false rather than an exception. Otherwise the result is true only
     * when the status equals HttpCodes.UNAUTHORIZED_CODE.
     */
    public static boolean isUnauthorized(Context context, BaseResponse response) {
        return null == response ? false : HttpCodes.UNAUTHORIZED_CODE == response.getStatus();
    }

    /**
     * Returns true only for a non-null response whose status is 0. Every false outcome has already
     * shown a toast, so a caller can simply stop on false without showing a message of its own.
     */
    public static boolean checkResponse(Context context, BaseResponse response) {
        boolean result = false;
        if (null == response) {
            // A null response produces the server_return_data_null message and leaves result
            // false.
            ToastUtils.showToast(context, R.string.server_return_data_null);

        } else if (0 == response.getStatus()) {
            result = true;

        } else {
            // The warning is logged for every non-zero status, before the branch below picks which
            // toast to show.
            Log.w("UtilsManager", "get fail: " + response.getMessage());
            // Two specific status values map to dedicated string resources. For example, status
            // 60350102 shows msg_company_not_exist and ignores the server message.
            if (60100201 == response.getStatus()) {
                ToastUtils.showToast(context, R.string.reg_sms_code_invalid);
            } else if (60350102 == response.getStatus()) {
                ToastUtils.showToast(context, R.string.msg_company_not_exist);
            } else {
                // Any other non-zero status formats the server's own message into
                // net_execute_error_msg, so the user sees the text the server returned.
                ToastUtils.showFormattedToast(context, R.string.net_execute_error_msg, response.getMessage());
            }
        }
        return result;
    }



    /**
     * Returns the raw JSON string stored under the given code. For example,
     * getDictJson(rectifyTypeKey) after loadDictionaries returns the text of dataJson2, and the
     * caller must parse the status/data envelope itself. Pass one of the static key fields so the
     * code matches the key used when the payload was written.
     */
    public static String getDictJson(String code){

        ArrayList<ChooseSexBean> arraylist = new ArrayList<ChooseSexBean>();

        ArrayList<ChooseSexBean> list = new ArrayList<ChooseSexBean>(12);
        ChooseSexAdapter sexAdapter = new ChooseSexAdapter(ZApplication.getAppContext(),list);
        for(int i=0;i<list.size();i++){
        }

        // Like loadDictionaries, this goes through the application context. The read and the
        // writes therefore reach the cache through the same context, and getDictJson can run
        // without a caller-supplied Context.
        return AppDictCache.getInstance(ZApplication.getAppContext()).getString(code);
    }



}
