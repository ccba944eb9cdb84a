/*
 * Declares the "selectPic" task. Req picks how the picture source is opened and how many pictures
 * may be chosen. Resp returns a list of entity items, each holding two image strings.
 */
package com.pridenia.webview.task.media;

import com.pridenia.webview.core.EWebView;
import com.pridenia.webview.core.annotation.TaskConfig;
import com.pridenia.webview.core.data.BaseTask;
import com.pridenia.webview.core.data.ParamsIn;
import com.pridenia.webview.core.data.ParamsOut;
import com.pridenia.webview.core.data.TaskReq;

import java.util.List;

/**
 * 选择图片task
 */
@TaskConfig(name = "selectPic")
public class SelectPicTask extends BaseTask<TaskReq<SelectPicTask.Req>, SelectPicTask.Resp> {

    /**
     * Public error codes for this task: 100 for a cancelled pick and 101 for any other failure.
     */
    public static final int ERROR_CODE_CANCELED = 100;    // canceled
    public static final int ERROR_CODE_OTHER = 101;       // 其他异常


    public SelectPicTask(String originTaskId, EWebView webView) {
        super(originTaskId, webView);
    }
    /**
     * One chosen picture, held as the two strings showImg and saveImg.
     */
    public static class entity {
        public String     showImg;
        public String     saveImg;
    }
    public static class Resp extends ParamsOut {
        public  List<entity> list;
        public  List<entity> getList() {
            return list;
        }

        /**
         * Does the same thing as setList: both replace the same list field.
         */
        public  void setData(List<entity> list) {
            this.list = list;
        }
        public void setList(List<entity> list) {
            this.list = list;
        }
        public Resp(List<entity> list) {
            this.list = list;
        }

    }

    public static class Req extends ParamsIn {

        private static final int TYPE_DIALOG = 0;
        private static final int TYPE_CAMERA = 1;
        private static final int TYPE_ALBUM  = 2;

        /**
         * 0-系统打开；1-相机；2-相册-默认0
         */
        public  int type;
        public List<Integer> item;

        /**
         * 最多可选择张数
         */
        public int limited;

        /**
         * The three checks compare type with 0, 1 and 2. A value outside that range makes all
         * three false, while the default 0 counts as the dialog case.
         */
        public boolean isOpenCamera() {
            return TYPE_CAMERA == type;
        }

        public boolean isOpenAlbum() {
            return TYPE_ALBUM == type;
        }

        public boolean isOpenDialog() {
            return type == TYPE_DIALOG;
        }
    }
}
