/*
 * One picture slot: both address strings default to empty rather than null, and the editable flag
 * is set by the constructor.
 */
package com.daltaro.guoling.bean.ywy.qual_ywy;

public class PictureYwyItem {
        public String url = "";// 显示+ 上传图片的本地地址
        public String bd_url = "";// 百度图片地址
        /**
         * Unlike the two address fields, watermark is left null by default.
         */
        public String watermark; // 水印
        public boolean isEdit;
        public PictureYwyItem(boolean isEdit) {
            this.isEdit = isEdit;
        }
        /**
         * This form leaves isEdit false, the boolean default.
         */
        public PictureYwyItem(){

        }

}
