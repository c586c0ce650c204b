package com.eldero.android.jms.push.bean

/**
 * 统一消息推送过来总数据
 */
data class RemindMessageBean(

    /**
     * 触达记录ID
     */
    var iid: String?,
    /**
     * 触达编码
     */
    var touchCode: String?,
    /**
     * 消息标题
     */
    var title: String?,
    /**
     * 消息内容
     */
    var body: String?,
    /**
     * 消息类型；0 文本消息 1 富文本消息 2 .图片消息
     */
    var showType: Int,
    /**
     * 业务类型
     */
    var businessType: String,
    /**
     * 业务名称
     */
    var businessName: String?,
    /**
     * 业务名称颜色
     */
    var businessNameColor: String?,
    var state: Int, //0-配置
    /**
     * 按钮排列方式： 0 水平排列， 1 垂直排列
     */
    var btnOrientation: Int,
    var buttons: MutableList<ButtonBean>,
    var extra: Map<String, Any>,
    /**
     * 删除去查看详情 只有一个button 保存在这里
     */
    var detailButton: ButtonBean?,
    /**
     * 是否排除删除线 0否 1是
     */
    var strikeout: Int

) {
    /**
     * Used both in the message's buttons list and as the single detailButton. childButtons can be
     * null as well as empty, so callers must handle both. Equality and hashCode include the
     * mutable childButtons list, so changing that list after the button is used as a map key or
     * set entry breaks lookups.
     */
    data class ButtonBean(
        /**
         * 按钮名称
         */
        var name: String,
        /**
         * 按钮链接地址(自定义平台)
         */
        var appActionUrl: String?,
        /**
         * 链接类型 0 h5链接, 1应用内跳转,  2自定义scheme跳转
         */
        var linkType: Int,
        /**
         * 按钮背景色
         */
        var btnColor: String,
        /**
         * 字体颜色
         */
        var fontColor: String,
        /**
         * 子按钮
         */
        var childButtons: MutableList<ChildButtonBean>?
    ) {
        /**
         * Same fields as its parent button minus childButtons, so buttons nest only one level
         * deep.
         */
        data class ChildButtonBean(
            /**
             * 按钮名称
             */
            var name: String,
            /**
             * 按钮链接地址(自定义平台)
             */
            var appActionUrl: String?,
            /**
             * 链接类型 0 h5链接, 1应用内跳转,  2自定义scheme跳转
             */
            var linkType: Int,
            /**
             * 按钮背景色
             */
            var btnColor: String,
            /**
             * 字体颜色
             */
            var fontColor: String
        )
    }

    /**
     * 端上自己的扩展字段
     */
    data class ExtraBean(
        var button: String?,
        var operationType: String?,
    )
}
