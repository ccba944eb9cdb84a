/*
 * Drives the feedback screen: init subscribes to the view's EditText and maps each text change to
 * whether it is non-empty, toggling the commit button. commitFeedBack sends a MessageApi request
 * through the ShopRepository remote data source. init must run after the view's EditText exists,
 * because it reads getEditText at once. Every outcome, whether success, server-reported failure or
 * transport error, reaches the view through commitResult after the loading indicator is hidden.
 */
package com.health.shop.messgae;

import android.text.TextUtils;

import com.health.shop.data.ShopRepository;
import com.health.shop.data.remote.ShopRemoteDataSource;
import com.health.shop.data.remote.api.MessageApi;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.pridenia.core.http.api.Resp;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class MessagePresenter implements MessageContract.Presenter {


    private final static String TAG = "MessagePresenter";

    private final MessageContract.View mView;

    public MessagePresenter(MessageContract.View view) {
        mView = view;
    }

    @Override
    public void init() {
        RxTextView.textChanges(mView.getEditText())
                .map(new Function<CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence charSequence) throws Exception {
                        // Empty text gives false, so clearing the field, e.g. from "a" to "",
                        // turns the button off. RxTextView also emits the current text on
                        // subscribe, so the button's state is set right away.
                        return charSequence != null && charSequence.length() != 0;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean enable) throws Exception {
                        mView.changeCommitButton(enable);
                    }
                });
    }

    @Override
    public void commitFeedBack(long productId, String content) {
        // Guards direct calls too, returning before showLoading so no request is made for null or
        // empty content; a string of spaces still passes.
        if (TextUtils.isEmpty(content)) return;
        mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new MessageApi(productId, content), new ShopRemoteDataSource.OnSendDataListener() {
            @Override
            public void onSendDataSucc(Resp o) {
                mView.hideLoading();
                // Success gets a fixed message, while a server-reported failure passes the
                // server's own message to the view.
                if (o.isSuccess()){
                    mView.commitResult(true,"您的留言已提交系统，我们会尽快跟进解决");
                }else {
                    mView.commitResult(false,o.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                mView.hideLoading();
                mView.commitResult(false,error);
            }
        });
    }

    @Override
    public void destroy() {

    }

}
