/*
 * Shows many kinds of cards and list rows through one generic RecyclerView adapter, where the view
 * type passed to the constructor fixes a single row layout for the whole list. Assigning items
 * swaps between that type and an empty placeholder and redraws everything; an optional footer row
 * is counted after the last item. onCreateViewHolder inflates the layout for a type, and
 * onBindViewHolder chooses its binding code by holder class, casting the item at the position to
 * the matching bean with as?. Single-choice state for grid-child beans lives in selectedPosition
 * and the beans' isSelected flags. Taps go to whichever of three listeners the caller has set.
 */
package com.yy.yfgl.view

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yy.a.util.DateUtils
import com.yy.yfgl.R
import com.yy.yfgl.ResourceIds
import com.yy.yfgl.binding.CardItemBinding
import com.yy.yfgl.binding.ContactInfoBinding
import com.yy.yfgl.binding.DangerItemBinding
import com.yy.yfgl.binding.EmptyBinding
import com.yy.yfgl.binding.KnowledgeCardBinding
import com.yy.yfgl.binding.LoadMoreBinding
import com.yy.yfgl.binding.MessageCardBinding
import com.yy.yfgl.binding.NineGridBinding
import com.yy.yfgl.binding.OnlineZhifaBinding
import com.yy.yfgl.binding.OnlineZhifaDetailBinding
import com.yy.yfgl.binding.PaiChaBinding
import com.yy.yfgl.binding.PaiChaDetailBinding
import com.yy.yfgl.binding.PermissionItemBinding
import com.yy.yfgl.binding.RiskBinding
import com.yy.yfgl.binding.SimpleBinding
import com.yy.yfgl.binding.SimpleChooseBinding
import com.yy.yfgl.binding.TextBinding
import com.yy.yfgl.binding.TextItemBinding
import com.yy.yfgl.binding.TextLabelBinding
import com.yy.yfgl.data.net.model.SimpleChooseListBean
import com.yy.yfgl.data.net.model.yfgl.KnowledgeInfo
import com.yy.yfgl.data.net.model.yfgl.MessageInfo
import com.yy.yfgl.data.net.model.yfgl.RiskInfo
import com.yy.yfgl.presenter.bean.DangerInfo
import com.yy.yfgl.presenter.bean.GridBeanPermission
import com.yy.yfgl.presenter.bean.GridItemChildBean
import com.yy.yfgl.presenter.bean.HorizontalRvItemBean
import com.yy.yfgl.presenter.bean.MainCardBean
import com.yy.yfgl.presenter.bean.MainSheetBeanChaoqi
import com.yy.yfgl.presenter.bean.NineGridItem
import com.yy.yfgl.presenter.bean.OnLineZhifaList
import com.yy.yfgl.presenter.bean.OnLineZhifaListDetailBean
import com.yy.yfgl.presenter.bean.PaiChaBean
import com.yy.yfgl.presenter.bean.SimpleItemBean
import com.yy.yfgl.presenter.bean.table.PaiChaDetailBean
import com.yy.yfgl.storage.ImageLoader
import com.yy.yfgl.storage.MiscUtils
import com.yy.yfgl.util.DictUtils
import com.yy.yfgl.util.FlagConstants
import com.yy.yfgl.util.HiddanHelper
import com.yy.yfgl.util.MessageBroadcaster
import com.yy.a.util.ToastUtils

/**
 * View-type codes shared by onCreateViewHolder and getItemViewType. They only need to be distinct,
 * and no code here uses 9. TYPE_EMPTY is negative so it can never clash with a real row type.
 */
const val TYPE_EMPTY:Int  = -1
const val TYPE_RISK_INFO_CARD:Int = 1
const val TYPE_SIMPLE_CARD:Int = 2
const val TYPE_KNOWLEDGE_CARD:Int = 3
const val TYPE_DANGER_CARD:Int = 4
const val TYPE_SIMPLE_CHOOSE_CARD:Int = 5
const val TYPE_MAIN_CARD:Int = 6
const val TYPE_GRID_CHILD:Int = 7
const val TYPE_TEXT_CHILD:Int = 8
const val TYPE_MAIN_SHEET:Int = 10
const val TYPE_FOOTER:Int = 11
const val TYPE_PERMISSION:Int = 12
const val TYPE_NINE_GRID_LIST = 13
const val TYPE_MESSAGE_CARD:Int = 14
const val TYPE_PAICHA_CARD:Int = 15
const val TYPE_PAICHA_DETAIL_CARD:Int = 16
const val TYPE_MCAT_BTN:Int = 17
const val TYPE_ONLINE_ZHIFA_CARD:Int = 18
const val TYPE_ONLINE_ZHIFA_DETAIL_CARD:Int = 19


/**
 * One instance renders a single row type. T is not constrained, so each bind branch checks the
 * bean type at runtime and skips or blanks rows whose bean does not match.
 */
class MultiTypeAdapter<T> constructor(private val context: Context, viewType: Int) : RecyclerView.Adapter<MultiTypeAdapter.Companion.BaseHolder>() {
    /**
     * The three listeners are optional; every call site uses ?. so an unset listener makes taps do
     * nothing.
     */
    private var itemClickListener: OnItemClickListener? = null
    private var childClickListener: OnItemChildClickListener? = null
    private var tagClickListener: OnTagClickListener? = null

    /**
     * The type reported for data rows. It becomes TYPE_EMPTY while the list is null or empty and
     * goes back to defaultViewType when data arrives.
     */
    private var normalViewType: Int = viewType
    /**
     * Assigning a list, even the same one, resets normalViewType and triggers a full redraw, so
     * callers refresh the view by reassigning items.
     */
    var items: List<T>? = null
        set(items) {
            field = items
            // For example, assigning emptyList() yields TYPE_EMPTY, and a later one-element list
            // restores the constructor's type.
            normalViewType = if (items != null && items.isNotEmpty()) defaultViewType else TYPE_EMPTY
            notifyDataSetChanged()
        }
    /**
     * When true, one extra row at index items.size shows the load-more layout. It is read only
     * while the list is non-empty.
     */
    private var hasFooter = false
    /**
     * Keeps the constructor's type so the items setter can restore it after an empty period.
     */
    private var defaultViewType: Int = viewType
    /**
     * -1 means no row has been toggled since the last clearSelection; otherwise it indexes into
     * items and must stay within the current list size.
     */
    private var selectedPosition:Int = -1  //默认没有条目被选中
    /**
     * Index of one FlexChild row drawn with selected styling regardless of its bean's flag. -1
     * turns this off.
     */
    private var highlightPosition:Int = -1

    /**
     * Picks the icon lookup table by how the risk was identified, then indexes it with riskLevel.
     * It returns null when identifyMethod matches neither constant, and the caller then passes 0
     * to setImageResource.
     */
    private fun getRiskIcon(bean: RiskInfo): Int? {
        if (bean.identifyMethod == DictUtils.METHOD_MANUAL) {
            return DictUtils.RISK_LEVEL_ICONS[bean.riskLevel]
        } else if (bean.identifyMethod == DictUtils.METHOD_AUTO) {
            return DictUtils.RISK_LEVEL_ICON_BY_CODE[bean.riskLevel]
        }
        return null
    }

    companion object {
        /**
         * Fallback holder for unknown types. All typed holders extend it so the adapter can be
         * declared over a single holder class.
         */
        open class BaseHolder(view: View) : RecyclerView.ViewHolder(view)

        /**
         * Each holder binds its generated view binding once at construction, so later binds reuse
         * the same view references.
         */
        class HorizontalHolder(view: View) : BaseHolder(view) {
            val binding: TextLabelBinding = TextLabelBinding.bind(view)
        }

        class KnowledgeHolder(view: View) : BaseHolder(view) {
            val binding: KnowledgeCardBinding = KnowledgeCardBinding.bind(view)
        }

        class DangerHolder(view: View) : BaseHolder(view) {
            val binding: DangerItemBinding = DangerItemBinding.bind(view)
        }

        class SimpleHolder(view: View) : BaseHolder(view) {
            val binding: SimpleBinding = SimpleBinding.bind(view)
        }

        class RiskHolder(view: View) : BaseHolder(view) {
            val binding: RiskBinding = RiskBinding.bind(view)
        }

        class SimpleChooseHolder(view: View) : BaseHolder(view) {
            val binding: SimpleChooseBinding = SimpleChooseBinding.bind(view)
        }

        /**
         * The footer and empty holders keep their bindings private and have no bind branch; their
         * layouts are shown as inflated.
         */
        class LoadMoreHolder(view: View) : BaseHolder(view) {
            private val binding: LoadMoreBinding = LoadMoreBinding.bind(view)
        }

        class EmptyHolder(view: View) : BaseHolder(view) {
            private val binding: EmptyBinding = EmptyBinding.bind(view)
        }

        class MainCardHolder(view: View) : BaseHolder(view) {
            val binding: CardItemBinding = CardItemBinding.bind(view)
        }

        class GridChildHolder(view: View) : BaseHolder(view) {
            val binding: TextItemBinding = TextItemBinding.bind(view)
        }

        class FlexChildHolder(view: View) : BaseHolder(view) {
            val binding: TextBinding = TextBinding.bind(view)
        }

        class MainSheetHolder(view: View) : BaseHolder(view) {
            val binding: ContactInfoBinding = ContactInfoBinding.bind(view)
        }

        class PermissionHolder(view: View) : BaseHolder(view) {
            val binding: PermissionItemBinding = PermissionItemBinding.bind(view)
        }

        class MessageHolder(view: View) : BaseHolder(view) {
            val binding: MessageCardBinding = MessageCardBinding.bind(view)
        }

        class PaiChaHolder(view: View) : BaseHolder(view) {
            val binding: PaiChaBinding = PaiChaBinding.bind(view)
        }

        class PaiChaDetailHolder(view: View) : BaseHolder(view) {
            val binding: PaiChaDetailBinding = PaiChaDetailBinding.bind(view)
        }

        class OnlineZhifaHolder(view: View) : BaseHolder(view) {
            val binding: OnlineZhifaBinding = OnlineZhifaBinding.bind(view)
        }

        class OnlineZhifaDetailHolder(view: View) : BaseHolder(view) {
            val binding: OnlineZhifaDetailBinding = OnlineZhifaDetailBinding.bind(view)
        }

        class NineGridHolder(view: View) : BaseHolder(view) {
            val binding: NineGridBinding = NineGridBinding.bind(view)
        }
    }

    /**
     * Each layout is inflated with attachToRoot false because RecyclerView attaches the returned
     * view itself; the parent is still passed so the layout's own sizing parameters apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Companion.BaseHolder = when (viewType) {
            TYPE_EMPTY -> Companion.EmptyHolder(LayoutInflater.from(context).inflate(R.layout.empty_data, parent, false))
            TYPE_RISK_INFO_CARD -> Companion.RiskHolder(LayoutInflater.from(context).inflate(R.layout.item_risk_info, parent, false))
            TYPE_SIMPLE_CARD -> Companion.SimpleHolder(LayoutInflater.from(context).inflate(R.layout.item_simple_layout, parent, false))
            TYPE_KNOWLEDGE_CARD -> Companion.KnowledgeHolder(LayoutInflater.from(context).inflate(R.layout.item_knowledge_info, parent, false))
            TYPE_DANGER_CARD -> Companion.DangerHolder(LayoutInflater.from(context).inflate(R.layout.item_danger_info_2, parent, false))
            TYPE_SIMPLE_CHOOSE_CARD -> Companion.SimpleChooseHolder(LayoutInflater.from(context).inflate(R.layout.item_simple_choose_layout, parent, false))
            TYPE_MAIN_CARD -> Companion.MainCardHolder(LayoutInflater.from(context).inflate(R.layout.item_main_card, parent, false))
            TYPE_GRID_CHILD -> Companion.GridChildHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_child, parent, false))
            TYPE_TEXT_CHILD -> Companion.FlexChildHolder(LayoutInflater.from(context).inflate(R.layout.item_flex_child, parent, false))
            TYPE_MAIN_SHEET -> Companion.MainSheetHolder(LayoutInflater.from(context).inflate(R.layout.item_main_bottomsheet_chaoqi, parent, false))
            TYPE_FOOTER -> Companion.LoadMoreHolder(LayoutInflater.from(context).inflate(R.layout.load_more, parent, false))
            TYPE_PERMISSION -> Companion.PermissionHolder(LayoutInflater.from(context).inflate(R.layout.item_permission_layout, parent, false))
            TYPE_NINE_GRID_LIST -> Companion.NineGridHolder(LayoutInflater.from(context).inflate(R.layout.nine_grid_layout, parent, false))
            TYPE_MESSAGE_CARD -> Companion.MessageHolder(LayoutInflater.from(context).inflate(R.layout.item_msg_info, parent, false))
            TYPE_PAICHA_CARD -> Companion.PaiChaHolder(LayoutInflater.from(context).inflate(R.layout.item_paicha, parent, false))
            TYPE_PAICHA_DETAIL_CARD -> Companion.PaiChaDetailHolder(LayoutInflater.from(context).inflate(R.layout.item_paicha_detail, parent, false))
            TYPE_MCAT_BTN -> Companion.HorizontalHolder(LayoutInflater.from(context).inflate(R.layout.item_horizontal_child, parent, false))
            TYPE_ONLINE_ZHIFA_CARD -> Companion.OnlineZhifaHolder(LayoutInflater.from(context).inflate(R.layout.item_online_zhifa, parent, false))
            TYPE_ONLINE_ZHIFA_DETAIL_CARD -> Companion.OnlineZhifaDetailHolder(LayoutInflater.from(context).inflate(R.layout.item_online_zhifa_detail_list, parent, false))
            else -> Companion.BaseHolder(parent)
        }

    /**
     * 清空所有选中的条目
     */
    fun clearSelection() {
        // The bean's flag is cleared and selectedPosition is reset, so a shorter list assigned
        // afterwards is never indexed at the old position.
        if (selectedPosition != -1) {
            // The as? cast leaves the flag untouched when the stored item is not a
            // GridItemChildBean.
            val gridItemChildBean : GridItemChildBean? = items?.get(selectedPosition) as? GridItemChildBean
            gridItemChildBean?.isSelected = false
            selectedPosition = -1
        }
        // The redraw runs even when nothing was selected, so calling this also refreshes the list.
        notifyDataSetChanged()
    }

    /**
     * No notify call here, so the footer appears or disappears only on the next refresh, such as
     * reassigning items.
     */
    fun setHasFooter(hasFooter: Boolean) {
        this.hasFooter = hasFooter
    }

    /**
     * Also does not redraw; set it before assigning items, or refresh afterwards. Only FlexChild
     * rows read it.
     */
    fun setHighlightPosition(position:Int) {
        this.highlightPosition = position
    }

    /**
     * Row taps report the adapter position. Risk, Simple, Knowledge, SimpleChoose, Message,
     * Horizontal and both online cards use this listener.
     */
    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Receives taps on the three count areas of PaiCha rows, together with the tapped view so the
     * callee can tell which area was pressed.
     */
    fun setOnItemChildClickListener(childClickListener: OnItemChildClickListener) {
        this.childClickListener = childClickListener
    }

    /**
     * Used by MainCard, NineGrid, GridChild and FlexChild rows, which report a title and a string
     * tag next to the position.
     */
    fun setOnTagClickListener(tagClickListener: OnTagClickListener) {
        this.tagClickListener = tagClickListener
    }

    /**
     * A null or empty list still reports one row, the empty placeholder. For example, five items
     * with the footer on give 6, and the footer sits at position 5.
     */
    override fun getItemCount(): Int {
        return if (items != null && items!!.isNotEmpty()) {
            if (hasFooter) items!!.size + 1 else items!!.size
        } else {
            1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // itemCount is at least 1 here, so a null or empty list reaches TYPE_EMPTY through this
        // check, also with the footer on.
        return if (itemCount == 0 || items.isNullOrEmpty()) {
            // The footer flag is ignored when the list is empty, so that single row is always the
            // empty view.
            TYPE_EMPTY
        } else if (!hasFooter) {
                // Without a footer, every position uses the one configured type.
                normalViewType
            } else if (position == items!!.size) TYPE_FOOTER else normalViewType
    }

    /**
     * 单选操作
     * @param position adapter position
     */
    fun toggleSelected(position: Int) {
        // Single choice: the previously chosen bean is cleared before the new one is toggled.
        if (selectedPosition != -1) {
            val gridItemChildBean: GridItemChildBean? = items?.get(selectedPosition) as? GridItemChildBean
            gridItemChildBean?.isSelected = false
        }
        // This is stored even when the item at position is not a GridItemChildBean, so a later
        // clearSelection or toggle looks up that index again.
        selectedPosition = position
        val gridItemChildBean: GridItemChildBean? = items?.get(position) as? GridItemChildBean
        if (gridItemChildBean != null) {
            // Because the old flag was cleared first, toggling the same position twice leaves it
            // selected. Tapping row 2 clears bean 2, then flips it back to true.
            gridItemChildBean.isSelected = !gridItemChildBean.isSelected
            // The redraw happens only when the item is a grid-child bean; other bean types change
            // nothing visible.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: Companion.BaseHolder, position: Int) {
        // Dispatch follows the holder class, so the footer and empty holders fall to the else
        // branch and never index items at position items.size.
        when (holder) {
            is Companion.PermissionHolder -> {
                val gridBeanPermission : GridBeanPermission? = items?.get(position) as? GridBeanPermission
                if (gridBeanPermission != null) {
                    holder.binding.tvItemName.text = gridBeanPermission.itemName
                    // A null imgSrc falls back to the launcher icon so the row never shows a
                    // missing image.
                    holder.binding.ivIcon.setImageResource(if (gridBeanPermission.imgSrc != null) gridBeanPermission.imgSrc!! else R.mipmap.ic_launcher)
                }
            }
            is Companion.RiskHolder -> {
                val riskInfo : RiskInfo? = items?.get(position) as? RiskInfo
                if (riskInfo != null) {
                    Log.e("demo","tvRiskName:  ${riskInfo.riskName}    风险类型:${riskInfo.riskType}")
                    holder.binding.tvRiskName.text = riskInfo.riskName
                    // Type and level codes are turned into display names by DictUtils before being
                    // put after their labels.
                    holder.binding.tvRiskType.text = "风险类型:" + DictUtils.getRiskTypeName(riskInfo.riskType)
                    holder.binding.tvRiskLevel.text = "风险级别:" + DictUtils.getRiskLevelName(riskInfo.riskLevel)
                    holder.binding.tvDutyMan.text = "责 任 人:" + riskInfo.dutyMan
                    holder.binding.tvRiskName.text = riskInfo.riskName
                    val riskIcon = getRiskIcon(riskInfo)
                    Log.e("demo1111","img: ${riskIcon}    ${riskInfo.identifyMethod}")
                    // A null icon becomes 0, which leaves the view without a drawable instead of
                    // keeping the icon of a recycled row.
                    holder.binding.ivRiskIcon.setImageResource(riskIcon?:0)
                    holder.itemView.setOnClickListener {
                        // The lambda captures the position given at this bind. Full redraws
                        // through the items setter rebind every row, so the value is refreshed
                        // then.
                        itemClickListener?.onItemClick(position)
                    }
                }
            }
            is Companion.SimpleHolder -> {
                val simpleItemBean : SimpleItemBean? = items?.get(position) as? SimpleItemBean
                if (simpleItemBean != null) {
                    holder.binding.tvTitle.text = simpleItemBean.title
                    // The whole bean is stored on the row view so code holding only the view can
                    // recover it. The tap is taken on layoutItem rather than the whole row.
                    holder.itemView.tag = simpleItemBean
                    holder.binding.layoutItem.setOnClickListener { itemClickListener?.onItemClick(position) }
                }
            }
            is Companion.KnowledgeHolder -> {
                val knowledgeInfo : KnowledgeInfo? = items?.get(position) as? KnowledgeInfo
                // This branch binds even when the cast fails, so the text fields become null
                // rather than keeping a recycled row's content.
                holder.binding.titleText.text = knowledgeInfo?.knowledgeTitle
                holder.binding.describeText.text = knowledgeInfo?.knowledgeContent
                holder.binding.publicPersonText.text = knowledgeInfo?.createManName
                holder.binding.publicTimeText.text =  DateUtils.formatDateTime(knowledgeInfo?.createTime)
                holder.itemView.setOnClickListener { itemClickListener?.onItemClick(position) }
            }
            is Companion.DangerHolder -> {
                val dangerInfo : DangerInfo? = items?.get(position) as? DangerInfo
                // Only the three known states change the label; any other value, including a null
                // bean, leaves tvState as the view last had it. The selected flag is true only for
                // the third state, letting the view's selector style that state differently.
                when (dangerInfo?.dangerInfoBeanFromServer?.hiddanState) {
                    HiddanHelper.STATE_ONE -> {
                        holder.binding.tvState.setText("待整改")
                        holder.binding.tvState.setSelected(false)
                    }
                    HiddanHelper.STATE_TWO -> {
                        holder.binding.tvState.setText("待验收")
                        holder.binding.tvState.setSelected(false)
                    }
                    HiddanHelper.STATE_THREE -> {
                        holder.binding.tvState.setText("已归档")
                        holder.binding.tvState.setSelected(true)
                    }
                }
                // A null or empty path list passes null to the loader.
                ImageLoader.loadImage(context, dangerInfo?.imgBeforePaths_brief?.firstOrNull(),
                    holder.binding.ivDangerImage
                )
                holder.binding.tvCheckPerson.text = "排查人:" + dangerInfo?.checkPersonStrs

                // The category block is an included layout, so its two texts are found by id
                // through ResourceIds rather than through generated fields.
                holder.binding.layoutTypeInfo.root.findViewById<TextView>(ResourceIds.tv_top)
                    .text = "隐患类别"
                holder.binding.layoutTypeInfo.root.findViewById<TextView>(ResourceIds.tv_bottom)
                    .setTextColor(0xFFFC8535.toInt())

                holder.binding.layoutTypeInfo.root.findViewById<TextView>(ResourceIds.tv_bottom)
                    .text = dangerInfo?.typeName
                holder.binding.tvBriefInfo.text = dangerInfo?.briefInfo
                holder.binding.layoutDeadline.tvLabel.setText(R.string.label_fix_deadline2)
                holder.binding.layoutDeadline.tvValue.text = dangerInfo?.fixDeadTimeStr
            }
            is Companion.SimpleChooseHolder -> {
                // A missing bean shows null text and an unchecked box because of the ?: false
                // default.
                val simpleChooseListBean : SimpleChooseListBean? = items?.get(position)
                        as? SimpleChooseListBean
                holder.binding.tvText.text = simpleChooseListBean?.text
                holder.binding.cbChoose.isChecked = simpleChooseListBean?.isChoose ?: false
                holder.binding.layoutItem.setOnClickListener { itemClickListener?.onItemClick(position) }
            }
            is Companion.MainCardHolder -> {
                val itemBean : MainCardBean? = items?.get(position) as? MainCardBean
                if (itemBean != null) {
                    // A null title shows as an empty string.
                    val title = if (itemBean.title != null) itemBean.title else ""
                    holder.binding.nameText.text = title
                    holder.binding.numText.text = itemBean.overdue.toString()
                    //根据过期数量设置item的背景
                    val itemBackGroundDrawable = if (itemBean.overdue == null || itemBean.overdue != 0) context.resources.getDrawable(R.drawable.bg_main_card_item_red) else
                        context.resources.getDrawable(R.drawable.bg_main_card_item_green)
                    holder.binding.numText.background = itemBackGroundDrawable
                    holder.itemView.setOnClickListener {
                        // The tag comes straight from the bean, so the listener can tell cards
                        // apart without relying on their order.
                        tagClickListener?.onTagClick(position, itemBean.title, itemBean.tag)
                    }
                }
            }
            is Companion.NineGridHolder -> {
                val nineGridItem : NineGridItem? = items?.get(position) as? NineGridItem
                if (nineGridItem != null) {
                    holder.binding.ivIcon.setImageResource(nineGridItem.icon)
                    holder.binding.tvTitle.text = nineGridItem.title
                    holder.itemView.setOnClickListener {
                        // The grid item's tag is converted with toString because the listener
                        // takes String?.
                        tagClickListener?.onTagClick(position, nineGridItem.title, nineGridItem.tag.toString())
                    }
                }
            }
            is Companion.GridChildHolder -> {
                val gridChild : GridItemChildBean? = items?.get(position) as? GridItemChildBean
                if (gridChild != null) {
                    holder.binding.tvAreaName.text = gridChild.areaName
                    //配置item
                    val itemBackgroundDrawble = if (gridChild.isSelected) context.resources.getDrawable(R.drawable.shape_gird_item_selected) else
                        context.resources.getDrawable(R.drawable.shape_grid_item_normal)
                    holder.binding.tvAreaName.background = itemBackgroundDrawble
                    //define item click listener
                    holder.itemView.setOnClickListener {
                        tagClickListener?.onTagClick(position, gridChild.areaName, gridChild.tag)
                    }
                }
            }
            is Companion.FlexChildHolder -> {
                val gridChild : GridItemChildBean? = items?.get(position) as? GridItemChildBean
                if (gridChild != null) {
                    holder.binding.tvAreaName.text = gridChild.areaName
                    //配置字体颜色
                    val fontColor = if(gridChild.isSelected && gridChild.fontSelectedColor == -1) R.color.white else if (gridChild.isSelected) R.color.white else if (gridChild.fontNormalColor == -1) R.color.white else gridChild.fontNormalColor
                    holder.binding.tvAreaName.setTextColor(context.resources.getColor(fontColor))
                    //配置item背景
                    var selectedBackground = R.drawable.shape_gird_item_selected
                    var normalBackground = R.drawable.shape_grid_item_normal
                    // A bean's selectedDrawable of -1 keeps the default selected shape; any other
                    // value replaces it.
                    if (gridChild.selectedDrawable != -1) selectedBackground = gridChild.selectedDrawable
                    if (gridChild.normalDrawable != -1) normalBackground = R.drawable.shape_gird_item_normal_eeeeee
                    val itemBackgroundDrawable = if (gridChild.isSelected) context.resources.getDrawable(selectedBackground) else
                        context.resources.getDrawable(normalBackground)
                    holder.binding.tvAreaName.background = itemBackgroundDrawable
                    //define item click listener
                    holder.itemView.setOnClickListener {
                        tagClickListener?.onTagClick(position, gridChild.areaName, gridChild.tag)
                    }
                    // Applied after the selection styling so the highlight wins. It loads the
                    // resolved selectedBackground, so a bean's -1 keeps the default drawable.
                    if(highlightPosition != -1 && position == highlightPosition) {
                        holder.binding.tvAreaName.background = context.resources.getDrawable(selectedBackground)
                        holder.binding.tvAreaName.setTextColor(context.resources.getColor(R.color.white))
                    }
                }
            }
            is Companion.MainSheetHolder -> {
                var bean: MainSheetBeanChaoqi.DataBean? = items?.get(position) as? MainSheetBeanChaoqi.DataBean
                // This return leaves onBindViewHolder entirely, which is only harmless because
                // this branch is the last work done for the row.
                if (bean == null) return
                holder.binding.tvCompanyName.setText(bean.companyName)
                // The card kind is decided by which field is filled, checked in order: hazard
                // level, safety duty man, certificate code, card type, chemical name, then plan
                // name. The first match wins.
                val isEmptyType = bean.hiddanLevel.isNullOrEmpty()
                if (!isEmptyType) {
                    // Level "1" and "2" get their own shapes; any other non-empty level uses the
                    // third shape and the matching third label below.
                    val elementBackDraw = if (bean.hiddanLevel == "1") context.resources.getDrawable(R.drawable.shape_risk_level_normal) else if (bean.hiddanLevel == "2") context.resources.getDrawable(R.drawable.shape_risk_level_serious) else context.resources.getDrawable(R.drawable.shape_risk_level_bigger)
                    holder.binding.tvPrimaryInfo.text = "企业法人:" + bean.legalMan
                    holder.binding.tvStatus.text = if (bean.hiddanLevel == "1") "一般隐患" else if (bean.hiddanLevel == "2") "重大隐患" else "较大隐患"
                    holder.binding.tvStatus.background = elementBackDraw
                    if (!bean.legalManPhone.isNullOrEmpty()) holder.binding.tvContact.text = "联系电话:" + bean.legalManPhone
                    // rectifyDeadline is converted with toLong and formatted by MiscUtils only
                    // when present.
                    val fixDeadline = if (bean.rectifyDeadline == null) null else MiscUtils.formatDate(bean.rectifyDeadline!!.toLong())
                    holder.binding.tvDate.text = "整改期限:" + fixDeadline
                    // "1" and "2" map to their own labels; any other value, including null, shows
                    // the third.
                    val fixType = if (bean.rectifyType == "1") "立即整改" else if (bean.rectifyType == "2") "限期整改" else "停产停业整顿"
                    holder.binding.tvCategory.text = "整改类型:$fixType"
                    holder.binding.tvDescription.visibility = View.VISIBLE
                    holder.binding.tvDescription.text = "隐患描述:" + bean.hiddanDescribe
                    return
                }
                // Reached only when hiddanLevel is empty. A status of exactly 1 counts as valid;
                // any other value shows the invalid label and shape.
                if (!bean.safeDutyMan.isNullOrEmpty()) {
                    holder.binding.tvPrimaryInfo.text = "安全负责人:" + bean.safeDutyMan
                    holder.binding.tvContact.text = "联系方式:" + bean.mobile
                    holder.binding.tvCategory.text = "行业|专业 :" + bean.industry
                    holder.binding.tvStatus.text = if (bean.status == 1) "有效" else "无效"
                    holder.binding.tvStatus.background = context.resources.getDrawable(if (bean.status == 1) R.drawable.shape_risk_level_blue else R.drawable.shape_risk_level_serious)
                    if (bean.validityTerm != null) {
                        holder.binding.tvDate.text = "有效期至:" + MiscUtils.formatDate(bean.validityTerm!!.toLong())
                    } else {
                        holder.binding.tvDate.text = "有效期至:" + null
                    }
                    return
                }
                //继续判断是否为标准化证书
                if (!bean.certificateCode.isNullOrEmpty()) {
                    //如果是标准化证书
                    val standardLevel = if (bean.standardLevel == "1") "一级" else if (bean.standardLevel == "2") "二级" else "三级"
                    holder.binding.tvPrimaryInfo.text = "证书编号:" + bean.certificateCode + "\n标准化等级:" + standardLevel
                    holder.binding.tvCategory.text = "行业|专业 :" + bean.industry
                    holder.binding.tvStatus.text = if (bean.status == 1) "有效" else "无效"
                    holder.binding.tvStatus.background = context.resources.getDrawable(if (bean.status == 1) R.drawable.shape_risk_level_blue else R.drawable.shape_risk_level_serious)
                    if (bean.validityTerm != null) {
                        holder.binding.tvDate.text = "有效期至:" + MiscUtils.formatDate(bean.validityTerm!!.toLong())
                    } else {
                        holder.binding.tvDate.text = "有效期至:" + null
                    }
                    return
                }
                if (!bean.cardType.isNullOrEmpty()) {
                    //如果是证书类别
                    holder.binding.tvPrimaryInfo.text = "证书编号:" + bean.cardNo
                    // Codes "1" to "4" name their categories, and every other value falls back to
                    // the last label.
                    val certType = if (bean.cardType == "1") "主要负责人" else if (bean.cardType == "2") "安全生产负责人" else if (bean.cardType == "3") "安全生产管理人员" else if (bean.cardType == "4") "特种作业人员" else "注安师"
                    holder.binding.tvCategory.text = "证书类别 :$certType"
                    // Codes "1" to "10" are matched as strings, so an Int code or one with padding
                    // would land in the else label.
                    val trainType = when (bean.trainType) {
                        "1" -> "负责人培训"
                        "2" -> "安管员培训"
                        "3" -> "部门负责人、基层单位负责人培训"
                        "4" -> "特种作业人员培训"
                        "5" -> "作业人员安全生产教育和生产技能培训"
                        "6" -> "新工艺、新技术、新材料、新设备设施安全生产培训"
                        "7" -> "转岗或长时间脱离岗位作业人员安全生产培训"
                        "8" -> "入厂安全培训"
                        "9" -> "进入作业现场前安全培训"
                        "10" -> " 外来参观、学习人员安全培训"
                        else -> " 其他培训"
                    }
                    holder.binding.tvDescription.text = "培训类别:$trainType"
                    holder.binding.tvDescription.visibility = View.VISIBLE
                    // Only cardStatus "1" counts as normal; everything else shows the overdue
                    // label and the serious shape.
                    holder.binding.tvStatus.text = if (bean.cardStatus == "1") "正常" else "超期"
                    holder.binding.tvStatus.background = context.resources.getDrawable(if (bean.cardStatus == "1") R.drawable.shape_risk_level_blue else R.drawable.shape_risk_level_serious)
                } else if (!bean.chemicalName.isNullOrEmpty()) {
                    //如果是危化品
                    holder.binding.tvPrimaryInfo.text = "品名:" + bean.chemicalName
                    if (!bean.csaNo.isNullOrEmpty()) {
                        holder.binding.tvContact.text = "CAS号：" + bean.csaNo
                    }
                    holder.binding.tvCategory.text = "当前储存量(吨): " + bean.nowStorage + " 吨"
                    // Both flags read "1" as yes and anything else, including null, as no.
                    val jianGuan = if (bean.isKeyCharge == "1") "是" else "否"
                    val yiZhiDu = if (bean.isEasyDrug == "1") "是" else "否"
                    holder.binding.tvDescription.visibility = View.VISIBLE
                    holder.binding.tvDescription.text = "是否重点监管危化品：" + jianGuan + "  \n是否易制毒品：" + yiZhiDu
                    // Chemical rows have no status, so the badge is removed from layout rather
                    // than just emptied.
                    holder.binding.tvStatus.visibility = View.GONE
                } else if (!bean.planName.isNullOrEmpty()) {
                    //如果是应急预案
                    holder.binding.tvPrimaryInfo.text = "应急预案名称:" + bean.planName
                    val yuxiaotime = if (bean.dueDate == null) null else MiscUtils.formatDate(bean.dueDate!!.toLong())
                    holder.binding.tvCategory.text = "有效期至:" + yuxiaotime
                    // Only planStatus "1" is shown as valid.
                    holder.binding.tvStatus.text = if (bean.planStatus == "1") "有效" else "无效"
                    holder.binding.tvStatus.background = context.resources.getDrawable(if (bean.planStatus == "1") R.drawable.shape_risk_level_blue else R.drawable.shape_risk_level_serious)
                }
            }
            is Companion.MessageHolder -> {
                val msgInfo : MessageInfo? = items?.get(position) as? MessageInfo
                if (msgInfo != null) {
                    holder.binding.typeText.text = MessageBroadcaster.getMessageTitle(msgInfo)
                    holder.binding.timeText.text = DateUtils.formatDateTime(msgInfo.sendTime)
                    holder.binding.describeText.text = msgInfo.messageContent

                    // The icon is selected while the message is unread, compared against
                    // FlagConstants.FLAG_FALSE.
                    holder.binding.repairIcon.isSelected = FlagConstants.FLAG_FALSE == msgInfo.isRead
                    holder.itemView.setOnClickListener { itemClickListener?.onItemClick(position) }
                }
            }
            is Companion.PaiChaHolder -> {
                val data : PaiChaBean.Data? = items?.get(position) as? PaiChaBean.Data
                if (data != null) {
                    // The first row has no divider so the list does not start with a line.
                    holder.binding.divider.visibility =  if(position != 0) View.VISIBLE else View.GONE
                    holder.binding.tvCompanyName.text = data.companyName
                    // A null appointTime is formatted as 0.
                    val checkTime = MiscUtils.formatDate(data.appointTime?: 0)
                    Log.e("time:", "time:  ${data.appointTime}")
                    holder.binding.tvCheckDate.text = "巡检日期：$checkTime"
                    holder.binding.tvHiddanTotal.text = data.hiddanTotal
                    holder.binding.tvCheckedTotal.text = data.checkedTotal
                    holder.binding.tvUncheckedTotal.text = data.uncheckedTotal
                    // A null ratio shows as 0.0. Example: xjzb "12.5" shows "12.5%" in the normal
                    // colour, while "0" shows "0.0%" in the serious colour because of the <= 0.0
                    // test.
                    var rate = data.xjzb?.toDouble() ?: 0.0
                    holder.binding.tvRate.text = "$rate%"
                    val rateColor = if(rate <= 0.0 ) context.resources.getColor(R.color.risk_serious) else { context.resources.getColor(R.color.risk_total) }
                    holder.binding.tvRate.setTextColor(rateColor)
                    // A count of zero shows a toast instead of forwarding the tap. A null count
                    // gives null?.toInt() as null, which is not 0, so that tap is forwarded.
                    holder.binding.layoutHiddanTotal.setOnClickListener { v ->  (if (data.hiddanTotal?.toInt() != 0) childClickListener?.onItemChildClick(position, v) else ToastUtils.showToastText(context,"当前数量为0，不可点击")) }
                    holder.binding.layoutUncheckedTotal.setOnClickListener { v -> (if (data.uncheckedTotal?.toInt() != 0) childClickListener?.onItemChildClick(position, v) else ToastUtils.showToastText(context,"当前数量为0，不可点击")) }
                    holder.binding.layoutCheckedTotal.setOnClickListener { v ->  (if (data.checkedTotal?.toInt() != 0) childClickListener?.onItemChildClick(position, v) else ToastUtils.showToastText(context,"当前数量为0，不可点击")) }
                }
            }
            is Companion.PaiChaDetailHolder -> {
                val data : PaiChaDetailBean.Data? = items?.get(position) as? PaiChaDetailBean.Data
                if (data != null) {
                    // Same divider rule as the PaiCha rows, with the test written the other way
                    // round.
                    holder.binding.divider.visibility =  if(position == 0) View.GONE else View.VISIBLE
                    holder.binding.tvCompanyName.text = data.companyName
                    // Uses the date-and-time formatter, unlike the date-only formatter in PaiCha
                    // rows. A null time is formatted as 0.
                    val time = MiscUtils.formatDateTime(data.appointTime?: 0)
                    holder.binding.tvAppointTime.text = "约定巡检时间：$time"
                    holder.binding.tvCheckMan.text = "巡检人：" + data.checkMan
                    // Codes "01" to "03" name the lower levels; any other value, including null,
                    // reads as the top level.
                    val level = if(data.controlLevel == "01") "班组" else if(data.controlLevel == "02") "车间" else if(data.controlLevel == "03") "部门" else "公司"
                    holder.binding.tvControlLevel.text = "管控层级：$level"
                    holder.binding.tvRiskName.text = "风险点名称：" + data.riskName
                    holder.binding.tvRiskAddr.text = "风险点详细位置：" + data.riskAddr
                }
            }

            is Companion.HorizontalHolder -> {
                val data : HorizontalRvItemBean.Data? = items?.get(position) as? HorizontalRvItemBean.Data
                if (data != null) {
                    holder.binding.tvTitle.text = data.title
                    // isPressed drives both the background shape and the text colour, so the
                    // caller marks the chosen entry by setting that flag and refreshing.
                    holder.binding.tvTitle.background = if (data.isPressed) context.getDrawable(R.drawable.shape_horizontal_item_pressed) else context.getDrawable(R.drawable.shape_horizontal_item_normal)
                    holder.binding.tvTitle.setTextColor(Color.parseColor(if (data.isPressed) "#ffffff" else "#999999"))
                    // Only the bean's tag is stored on the view here, unlike SimpleHolder, which
                    // stores the whole bean.
                    holder.itemView.tag = data.tag
                    holder.itemView.setOnClickListener { itemClickListener?.onItemClick(position) }
                }
            }
            is Companion.OnlineZhifaHolder -> {
                val data : OnLineZhifaList.DataList? = items?.get(position) as? OnLineZhifaList.DataList
                if (data != null) {
                    holder.binding.tvTitle.text = data.title
                    holder.binding.tvTime.text = data.time
                    // Each line fills a format string resource with one argument. The rules line
                    // passes "inspectSum / inspectTotal" as a single preformatted string.
                    holder.binding.tvCheckContent.text = String.format(context.getString(R.string.online_zhifa_checkContent), data.companyName)
                    holder.binding.tvCheckRequire.text = String.format(context.getString(R.string.online_zhifa_checkRequire), data.fine)
                    holder.binding.tvCheckRules.text = String.format(context.getString(R.string.online_zhifa_checkRules), "${data.inspectSum} / ${data.inspectTotal}")
                    holder.itemView.setOnClickListener { itemClickListener?.onItemClick(position) }
                }
            }
            is Companion.OnlineZhifaDetailHolder -> {
                val data : OnLineZhifaListDetailBean.DataList? = items?.get(position) as? OnLineZhifaListDetailBean.DataList
                if (data != null) {
                    holder.binding.tvCompanyName.text = data.companyName
                    holder.binding.tvCheckContent.text = String.format(context.getString(R.string.online_zhifa_detail_checkContent), data.inspectDesc)
                    holder.binding.tvCheckRequire.text = String.format(context.getString(R.string.online_zhifa_detail_checkRequire), data.inspectReq)
                    // inspectResult "0" means a problem was found; any other value shows the
                    // no-problem text.
                    holder.binding.tvHaveProblem.text = String.format(context.getString(R.string.online_zhifa_isHaveProblem), if (data.inspectResult == "0") "有" else "无")
                    // A null or empty fine is shown as "0".
                    holder.binding.tvFine.text = String.format(context.getString(R.string.online_zhifa_detail_fakuan_money), if (!data.fine.isNullOrEmpty()) data.fine else "0")
                    holder.binding.tvSiteCondition.text = String.format(context.getString(R.string.online_zhifa_detail_xianchang), if (data.siteConditions == "1") "未办理" else "已办理")
                    // A null or empty opinion is shown as an empty string.
                    holder.binding.tvOpinion.text = String.format(context.getString(R.string.online_zhifa_detail_gaijin_yijian), data.opinion?.let { if(it.isNotEmpty())  it else "" }?:"")
                    // The arrow and the click handler both follow isCanClick, so rows without a
                    // detail view show no affordance and ignore taps.
                    holder.binding.ivArrow.visibility =  if(data.isCanClick) View.VISIBLE else View.GONE
                    if (data.isCanClick) {
                        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(position) }
                    } else {
                        // 复用的条目不保留之前的点击事件
                        holder.itemView.setOnClickListener(null)
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onBindViewHolder(holder: Companion.BaseHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads are not inspected; the super call binds the whole row through the two-argument
        // onBindViewHolder.
        super.onBindViewHolder(holder, position, payloads);
    }

    override fun getItemId(position: Int): Long {
        // Ids equal the position, so an id names a slot in the list, not a particular bean.
        return position.toLong()
    }

    /**
     * Declared as a fun interface so Kotlin callers can pass a lambda. The other two listeners are
     * plain interfaces and need an object expression.
     */
    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    interface OnItemChildClickListener {
        fun onItemChildClick(position: Int, view: View)
    }

    interface OnTagClickListener {
        /**
         * Title and tag are nullable because the beans that supply them may carry nulls.
         */
        fun onTagClick(position: Int, title: String?, tag: String?)
    }
}
