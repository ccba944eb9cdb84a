/*
 * Drives the feedback screen. init subscribes to the view's text box and maps each text change to
 * whether it is non-empty, then passes that flag to changeCommitButton. commitFeedBack skips empty
 * text; otherwise it shows loading, sends a FeedBackApi request through the shared
 * MineRepository's remote data source, then hides loading and reports a message on success, server
 * refusal or error.
 */
package com.health.mine.feedback;

import android.text.TextUtils;

import com.health.mine.data.MineRepository;
import com.health.mine.data.remote.MineRemoteDataSource;
import com.health.mine.data.remote.api.FeedBackApi;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.pridenia.core.http.api.GenericResp;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class FeedBackPresenter implements FeedBackContract.Presenter {
    private static final String TAG = "FeedBackPresenter";
    private final FeedBackContract.View mView;

    public FeedBackPresenter(FeedBackContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void init() {
        // RxTextView emits the current text as soon as it is subscribed, so the button state is
        // set at once, disabled for an empty box, before the user types.
        RxTextView.textChanges(mView.getEditText())
                .map(new Function<CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence charSequence) throws Exception {
                        // For example "a" maps to true and "" maps to false, so even
                        // whitespace-only text enables the button.
                        return charSequence != null && charSequence.length() != 0;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        mView.changeCommitButton(result);
                    }
                });
    }

    @Override
    public void destroy() {

    }

    @Override
    public void commitFeedBack(String text) {
        // Null or empty text returns early, so showLoading is never left without a matching
        // hideLoading.
        if (TextUtils.isEmpty(text)){
            return;
        }
        mView.showLoading();
       MineRepository.getInstance()
               .getRemoteDataSource()
               .sendData(true,mView,new FeedBackApi(text),new MineRemoteDataSource.OnSendDataListener<GenericResp<FeedBackApi.Entity>>() {
                   @Override
                   public void onSendDataSucc(GenericResp<FeedBackApi.Entity> data) {
                       // Loading is hidden first on both callbacks, so the toast shows without the
                       // loading indicator.
                       mView.hideLoading();
                       // A reply that reports failure still comes through this callback; its own
                       // message is shown instead of the fixed thank-you text.
                       if (data.isSuccess()){
                           mView.commitResult("您的反馈建议已提交系统，我们会尽快跟进解决");
                       }else{
                           mView.commitResult(data.getMessage());
                       }
                   }

                   @Override
                   public void onError(String msg) {
                       mView.hideLoading();
                        mView.commitResult(msg);
                   }
               });
    }
}
