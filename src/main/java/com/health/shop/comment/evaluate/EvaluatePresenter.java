package com.health.shop.comment.evaluate;

/**
 * The evaluation page posts its review itself, so the presenter only holds the view.
 */
public class EvaluatePresenter implements EvaluateContract.Presenter {
    private static final String TAG = "EvaluatePresenter";
    private final EvaluateContract.View mView;

    public EvaluatePresenter(EvaluateContract.View view) {
        mView = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }
}
