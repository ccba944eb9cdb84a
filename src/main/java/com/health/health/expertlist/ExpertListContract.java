/*
 * Pairs the expert list's view and presenter interfaces: the presenter loads a page of doctors or
 * sends feedback, and reports through the view's success, failure and clear callbacks. The
 * isRefresh given to getDoctorList comes back with the result so the view can tell a refresh from
 * a load-more.
 */
package com.health.health.expertlist;

import com.health.health.data.remote.entity.DoctorListEntity;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

/**
 * 专家列表契约类
 */
public interface ExpertListContract {

    interface View extends BaseView {

        // 获取专家列表成功
        void getDoctorListSuc(List<DoctorListEntity> doctorListEntities, boolean isRefresh);

        void getDoctorListFail(boolean isRefresh);

        // 清除键盘上已输入的内容
        void clearFeedBackContent();

    }

    interface Presenter extends BasePresenter {

        // 获取专家列表
        void getDoctorList(int pageindex,boolean isShowProgerss, boolean isRefresh);

        // 发送留言反馈
        void sendFeedBackQuestion(String content);
    }

}
