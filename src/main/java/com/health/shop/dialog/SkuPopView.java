/*
 * Shows a bottom dialog in which the user picks one SKU of a product and confirms it. onCreate
 * pins the window to the bottom at full width, builds one radio button per entry of the product's
 * sku_list, and fills the image, price and stock views from the entry at selectIndex. Checking
 * another button moves selectIndex and refreshes those three views. The commit view dismisses the
 * dialog and hands selectIndex and its entry to the SubClickLister. selectIndex is the only state
 * these listeners share.
 */
package com.health.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.health.shop.R;
import com.health.shop.data.remote.entity.ShopDetailEntity;
import com.health.shop.data.remote.entity.SkuListEntity;
import com.pridenia.ui.glideimageview.GlideImageLoader;

public class SkuPopView extends Dialog {

    private RadioGroup radioGroup;
    private ImageView ivClose;
    private TextView tvPrice;
    private TextView tvSku;
    private ImageView ivImage;
    private TextView tvSub;


    private ShopDetailEntity mShopDetailEntity;
    /**
     * Starts at 0, so the first SKU is shown before any choice. onCreate reads sku_list.get(0)
     * unconditionally, so sku_list must hold at least one entry or an IndexOutOfBoundsException is
     * thrown.
     */
    private int selectIndex = 0;

    /**
     * May be null; the commit click then does nothing at all, not even dismiss.
     */
    private SubClickLister subClickLister;

    public SkuPopView(Context context, ShopDetailEntity detailEntity, SubClickLister subClickLister) {
        super(context, R.style.DialogCommonStyle);
        this.subClickLister = subClickLister;
        this.mShopDetailEntity = detailEntity;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.shop_dialog_sku, null);

        Window window = getWindow();
        // Bottom gravity, zero decor padding and a MATCH_PARENT width make the dialog span the
        // screen edge to edge at the bottom, while its height follows the content.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.pridenia.ui.R.style.DialogBottomAnimation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        ivImage = view.findViewById(R.id.iv_icon);
        tvPrice = view.findViewById(R.id.tv_price);
        tvSku = view.findViewById(R.id.tv_sku);
        radioGroup = view.findViewById(R.id.rg_view);
        ivClose = view.findViewById(R.id.iv_close);
        radioGroup = view.findViewById(R.id.rg_view);
        tvSub = view.findViewById(R.id.tv_commit);

        this.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        GlideImageLoader.create(ivImage).loadCornerImage(mShopDetailEntity.sku_list.get(selectIndex).img_url, 0, 10);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The price and stock views show the selected entry's values after fixed prefixes; the
        // listener below repeats these same updates together with the image load.
        tvPrice.setText("￥" + mShopDetailEntity.sku_list.get(selectIndex).price);
        tvSku.setText("库存：" + mShopDetailEntity.sku_list.get(selectIndex).stock);
        
        for (int i = 0; i < mShopDetailEntity.sku_list.size(); i++) {
            RadioButton radioButton = new RadioButton(getContext());
            // A button's id is its list index, so the checked id the listener receives is used
            // directly as an index into sku_list. For example, checking the third button gives
            // checkedId 2 and reads sku_list.get(2).
            radioButton.setId(i);
            radioButton.setText(mShopDetailEntity.sku_list.get(i).sp1);
            radioButton.setBackgroundResource(R.drawable.shop_sku_item_bg);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                    ConvertUtils.dp2px(25));
            layoutParams.setMargins(0, ConvertUtils.dp2px(13), 0, 0);
            radioButton.setLayoutParams(layoutParams);
            // Removing the radio circle leaves the background drawable and the color state list
            // below to show which button is checked.
            radioButton.setButtonDrawable(0);
            radioButton.setTextColor(this.getContext().getResources().getColorStateList(R.color.shop_sku_item_text_color));
            radioButton.setTextSize(12);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setPadding(ConvertUtils.dp2px(16), ConvertUtils.dp2px(5), ConvertUtils.dp2px(16),
                    ConvertUtils.dp2px(5));
            radioGroup.addView(radioButton);
        }
        // Index 0 is checked before the listener is attached, so no change event fires for it; the
        // header views were already filled for index 0 above.
        radioGroup.check(0);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectIndex = checkedId;
                GlideImageLoader.create(ivImage).loadCornerImage(mShopDetailEntity.sku_list.get(selectIndex).img_url, 0, 10);
                tvPrice.setText("￥" + mShopDetailEntity.sku_list.get(selectIndex).price);
                tvSku.setText("库存：" + mShopDetailEntity.sku_list.get(selectIndex).stock);
            }
        });

        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subClickLister != null) {
                    // Dismisses before calling back, so the listener runs while the dialog is
                    // already closing.
                    dismiss();
                    subClickLister.onClick(selectIndex, mShopDetailEntity.sku_list.get(selectIndex));
                }
            }
        });
    }

    /**
     * Receives the chosen position in sku_list together with that entry.
     */
    public interface SubClickLister {
        public void onClick(int index, SkuListEntity skuListEntity);
    }
}
