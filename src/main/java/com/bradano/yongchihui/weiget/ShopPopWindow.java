/*
 * Shows a popup where the user picks one value for each property of a goods item and a purchase
 * quantity, then hands the choice back to the caller. The constructor inflates the layout, binds
 * the views in init(), wires the spec selector in init_view() and then caps the scroll area's
 * height. Each spec click fills a per-property slot. Once every slot is filled, GoodsActionImpl is
 * asked for price and stock, and the reply turns the confirm button on or off. Confirm sends a
 * SUBMIT_PRODUCT message with quantity, quick and spec ids to the caller's Handler and closes the
 * popup.
 */
package com.bradano.yongchihui.weiget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.GoodsAttrBean;
import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.GoodsValues;
import com.bradano.action.bean.GroupInfoBean;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.MyLog;
import com.bradano.common.utils.ToastUtil;
import com.bradano.yongchihui.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ShopPopWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Used as msg.what, so the caller's Handler can tell this popup's submit message from its
     * other messages.
     */
    public final static int SUBMIT_PRODUCT = 9001 ;
    TextView tv_goods_price,tv_goods_nums;
    EditText tv_buy_Nums;
    private Context context;
    private View contenView;
    ImageView shopPopJian,shopPopAdd,img_dismiss,img_goods_Img;
    Button commit;
    private TextView shopPop_attr ;
    private GoodsValues GoodsItembean = new GoodsValues() ;
    /**
     * Gates the confirm button. It starts false and becomes true only when the goods has no
     * properties or when a price reply reports stock other than "0".
     */
    private boolean isChoseGuige=false;
    private GoodsActionImpl goodsAction;
    ShopGoodsTypeLinearLayout popShopGuigeLin ;
    private String GoodsPrice ;
    private ArrayList<String> SpeceList = new ArrayList<>();
    Handler handler ;
    private GoodsBean goodsBean;
    /**
     * Selected spec ids joined with commas, rebuilt from scratch on every spec click.
     */
    String SpesIdStr ="";
    /**
     * One slot per property row, indexed by the row's TAG_Layout. A null slot means that row has
     * no choice yet.
     */
    private String SpeceIdStrArry[];
    private String SpeceNameStrArry[];
    private String flow_type="";
    private String groptag="";
    private String quick ;
    NestedScrollView ns_view;

    /**
     * quick is not read here and is only passed into the submit bundle. groptag is stored only
     * when it equals "1", which also changes the confirm label.
     */
    public ShopPopWindow(Context context, Handler handler, GoodsBean goodsBean,String quick,String groptag) {
        this.quick = quick;
        goodsAction = new GoodsActionImpl(context);
        this.context = context;
        // 加载弹出框的布局
        contenView = LayoutInflater.from(context).inflate(
                R.layout.pop_shop_view, null);
        setContentView(contenView);
        // 设置宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出框可获取焦点
        setFocusable(true);
        //  设置弹出框失去焦点的点击外部
        setOutsideTouchable(true);
        // 设置弹出的动画
        setAnimationStyle(R.style.mypopwindow_anim_style);

        this.handler = handler ;
        this.goodsBean = goodsBean;
        // init() must run first because init_view() and the code below use the views it looks up.
        init();
        init_view();
        if (groptag!=null){
            if (groptag.equals("1")){
                this.groptag = groptag;
                commit.setText("购买收货后全额返（包邮）");
            }
        }

        tv_buy_Nums.setCursorVisible(false);// 不设置光标,点击后显示

        // The cursor stays hidden until the first touch on the quantity box.
        tv_buy_Nums.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    tv_buy_Nums.setCursorVisible(true);// 显示光标
                }
                return false;// 此处必须返回false，否则OnClickListener获取不到监听
            }

        });

        tv_buy_Nums.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs after init_view(), because init_view() may make ns_view visible, and that changes
        // the height measured here.
        SetInitHight();
    }

    /**
     * 进来先判断是否需要设置高度
     */
    private void SetInitHight() {
        // Both specs 0 mean MeasureSpec.UNSPECIFIED, which gives the content's natural height
        // before the popup is shown. Taller content is capped at 150dp; at density 2 that is
        // 300px.
        ns_view.measure(0,0);
        int Hight = ns_view.getMeasuredHeight();
        if(Hight>dip2px(context,150)){
            ViewGroup.LayoutParams params = ns_view.getLayoutParams();
            params.height=dip2px(context,150);
            ns_view.setLayoutParams(params);
        }
    }

    private void init_view(){
        if (goodsBean!=null){
            if (goodsBean.getProperties()!=null&&goodsBean.getProperties().size()>0){
                ns_view.setVisibility(View.VISIBLE);
            }
        }
        // The arrays are sized by property count, so a goods with no properties leaves both empty
        // and confirm is allowed at once.
        popShopGuigeLin.setdatas(goodsBean);
        // The arrays are sized to the property count. With no or zero properties they are empty,
        // and confirm is allowed at once.
        SpeceIdStrArry  = new String[goodsBean.getProperties() != null ? goodsBean.getProperties().size() : 0];
        SpeceNameStrArry  = new String[goodsBean.getProperties() != null ? goodsBean.getProperties().size() : 0];
        if (goodsBean.getProperties()==null||goodsBean.getProperties().size()==0){
            shopPop_attr.setText("");
            isChoseGuige=true;
        }

        popShopGuigeLin.setItemClickListener(new ShopGoodsTypeLinearLayout.ItemClickListener() {
            @Override
            public void itmeClick(Object businessBean) {
                GoodsValues GoodsItembean = (GoodsValues) businessBean ;
                MyLog.logResponse(GoodsItembean.toString());
                // Stores the clicked value in the slot of the row it came from. A later click in
                // the same row overwrites the earlier choice.
                for (int i = 0; i < goodsBean.getProperties().size(); i++) {
                    if (i==GoodsItembean.getTAG_Layout()){
                        SpeceIdStrArry[i] =GoodsItembean.getId() ;
                        SpeceNameStrArry[i] =GoodsItembean.getLabel() ;
                    }
                }
                SpesIdStr="";
                boolean Ischose =true ;
                // Example: slots {"12","34"} give "12,34," and then "12,34" after the trim below.
                // Any empty slot clears Ischose.
                for (int i = 0; i < SpeceIdStrArry.length; i++) {
                    SpesIdStr += SpeceIdStrArry[i]+",";
                    if (SpeceIdStrArry[i]==null){
                        Ischose = false;
                    }
                }
                // SpesIdStr is never null here. It is empty only when there are no properties, and
                // then nothing needs trimming.
                if (SpesIdStr!=null && SpesIdStr.length()>0){
                    //去除最后的逗号
                    SpesIdStr = SpesIdStr.substring(0, SpesIdStr.length() - 1);
                }
                // Unchosen rows are skipped, so a partial selection still shows the labels chosen
                // so far, each followed by a space.
                String Specsname ="";
                for (int i = 0; i < SpeceNameStrArry.length; i++) {
                    if(SpeceNameStrArry[i]!=null){
                        Specsname += SpeceNameStrArry[i]+" ";
                    }
                }
                shopPop_attr.setText(Specsname);
                // The price and stock request goes out only once every row has a value.
                if (!Ischose){
                    return;
                }
                // flow_type is read at call time, so setFlow_type must be called before the user
                // finishes picking specs for it to take effect.
                goodsAction.getGoodsPrice(
                        BaseApplication.user_id,
                        goodsBean.getGoods_id(),
                        "1",
                        SpesIdStr,
                        flow_type,
                        new ActionCallbackListener() {
                            @Override
                            public void onSuccess(Object data) {
                                GoodsAttrBean dataBean = (GoodsAttrBean) data;
                                // A null attr_num clears the stock text and disables confirm. "0"
                                // marks the goods out of stock and greys out the button. Any other
                                // value shows the stock and price and re-enables the button.
                                if(dataBean.getAttr_num()!=null){
                                    if(dataBean.getAttr_num().equals("0")){
                                        tv_goods_nums.setText("暂无库存");
                                        commit.setText("缺货");
                                        commit.setEnabled(false);
                                        commit.setBackgroundResource(R.color.gray);
                                    }else{
                                        tv_goods_nums.setText("库存" +dataBean.getAttr_num()+ "件");
                                        isChoseGuige = true ;
                                        tv_goods_price.setText(dataBean.getResult());
                                        // The label goes back to the group-buy text or the plain
                                        // confirm text, depending on groptag.
                                        commit.setText("1".equals(groptag) ? "购买收货后全额返（包邮）" : "确认");
                                        commit.setEnabled(true);
                                        commit.setBackgroundResource(R.color.colorAccent);
                                        // The product image is swapped only when the reply carries
                                        // a non-empty image path for this spec combination.
                                        if (dataBean.getAttr_img()!=null){
                                            if(!TextUtils.isEmpty(dataBean.getAttr_img().getImg_url())){
                                                System.out.println("https://shop.example/"+dataBean.getAttr_img().getImg_url());
                                                ImageLoader.getInstance().displayImage("https://shop.example/"+dataBean.getAttr_img().getImg_url(), img_goods_Img, BaseApplication.options);
                                            }
                                        }
                                    }
                                }else{
                                    tv_goods_nums.setText("");
                                    commit.setEnabled(false);
                                }
                            }
                            @Override
                            public void onError(String error) {
                                // A failed request is handled like a missing stock count, plus a
                                // toast with the error text.
                                tv_goods_nums.setText("");
                                commit.setEnabled(false);
                                ToastUtil.showToast(context, error);
                            }
                        });

            }
        });
    }

    public String getFlow_type() {
        return flow_type;
    }

    public void setFlow_type(String flow_type) {
        this.flow_type = flow_type;
    }

    public String getGroptag() {
        return groptag;
    }

    /**
     * Changes the confirm label only on the next successful price reply; the constructor's label
     * is not redone.
     */
    public void setGroptag(String groptag) {
        this.groptag = groptag;
    }

    private GroupInfoBean groupInfoBean = null;
    /**
     * 初始化
     */
    private void init() {
        ns_view = (NestedScrollView) contenView.findViewById(R.id.ns_view);
        tv_goods_price = (TextView) contenView.findViewById(R.id.shopPop_price);
        shopPop_attr = (TextView) contenView.findViewById(R.id.shopPop_attr);
        tv_goods_nums = (TextView) contenView.findViewById(R.id.shopPop_num);
        tv_buy_Nums = (EditText) contenView.findViewById(R.id.tv_buy_nums);
        img_dismiss = (ImageView) contenView.findViewById(R.id.pop_shop_dismiss);
        shopPopJian= (ImageView) contenView.findViewById(R.id.shopPop_jian);
        shopPopAdd= (ImageView) contenView.findViewById(R.id.shopPop_add);
        img_goods_Img = (ImageView) contenView.findViewById(R.id.shopPop_img);
        // Sets only the keyboard type to numeric, so the field can still hold text that fails
        // Integer.valueOf, which onClick catches.
        tv_buy_Nums.setRawInputType(InputType.TYPE_CLASS_NUMBER);

        commit  = (Button) contenView.findViewById(R.id.commit);
        // The button starts enabled, but confirm is still refused by isChoseGuige until specs are
        // complete.
        commit.setEnabled(true);
        popShopGuigeLin =  (ShopGoodsTypeLinearLayout) contenView.findViewById(R.id.pop_shop_guige_lin);
        commit.setOnClickListener(this);
        shopPopAdd.setOnClickListener(this);
        shopPopJian.setOnClickListener(this);
        img_dismiss.setOnClickListener(this);
    }
    /*******SET*********/
    public void setShopPop_img(String shopPop_img) {
        // Null or empty input shows the bundled default icon instead of loading.
        if (!TextUtils.isEmpty(shopPop_img)) {
            ImageLoader.getInstance().displayImage(shopPop_img, img_goods_Img, BaseApplication.options);
        } else {
            img_goods_Img.setImageResource(R.drawable.defult_goods__icon_48dp);
        }
    }
    /**
     * 商品的价格
     */
    public void setShopPop_price(String shopPop_price) {
        tv_goods_price.setText(shopPop_price);
    }
    /***
     * 商品 数量
     */
    public void setShopPop_goodNums(String goodNums) {
        // Uses the same "库存…件" format as the stock text set after a price reply.
        tv_goods_nums.setText("库存" + goodNums + "件");
    }
    /*****************************************business********************************/
    /**
     *减法
     */
    private void Jian_num(int num,TextView tv_nums){
        // The quantity never drops below 1. For example, 5 becomes 4, 1 stays 1 and 0 becomes 1.
        num = (num>1? num-1:1);
        tv_nums.setText(String.valueOf(num));
    }
    /**
     * 加法
     */
    private void add_num(int num,TextView tv_nums){
        // Non-positive input resets to 1. For example, 3 becomes 4 and -2 becomes 1.
        num=(num>0?(num+1):1);
        tv_nums.setText(String.valueOf(num));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pop_shop_dismiss://点击退出
                dismiss();
                break;
            case R.id.shopPop_jian://减
                // An empty box does nothing. Non-numeric text is only logged and the value stays
                // as it was.
                if(tv_buy_Nums.getText() != null && !TextUtils.isEmpty(tv_buy_Nums.getText())){
                    try {
                        Jian_num(Integer.valueOf(tv_buy_Nums.getText().toString().trim()),tv_buy_Nums);
                    } catch (NumberFormatException e) {
                        MyLog.logResponse(e.toString());
                    }
                }
                break;
            case R.id.shopPop_add:
                if(tv_buy_Nums.getText() != null && !TextUtils.isEmpty(tv_buy_Nums.getText())){
                    try {
                        add_num(Integer.valueOf(tv_buy_Nums.getText().toString().trim()),tv_buy_Nums);
                    } catch (NumberFormatException e) {
                        MyLog.logResponse(e.toString());
                    }
                }
                break;
            case R.id.commit:
                if (!isChoseGuige){
                    ToastUtil.showToast(context,context.getString(R.string.please_choos_attr));
                    return;
                }
                // Copies the chosen ids into SpeceList in row order. With no properties the list
                // stays empty.
                for (int i = 0; i < SpeceIdStrArry.length; i++) {
                    SpeceList.add(SpeceIdStrArry[i]);
                }

                Message msg = handler.obtainMessage();
                msg.what = SUBMIT_PRODUCT ;
                Bundle bundle = new Bundle();
                // The quantity is sent as the raw text of the box and is not parsed or checked
                // here.
                bundle.putString("order_number", tv_buy_Nums.getText().toString());
                bundle.putString("quick",quick);
                bundle.putStringArrayList("spec",SpeceList);
                msg.setData(bundle);
                handler.sendMessage(msg);
                // The popup closes only after the message is queued, so the caller receives the
                // selection after it is gone.
                dismiss();
                break;
            default:
                break;
        }
    }

    public static int dip2px(Context context, float dpValue) {
        // The added 0.5 rounds to the nearest pixel. For example, 150dp at density 2.75 is 412.5 +
        // 0.5, which casts to 413.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    public static int px2dip(Context context, float pxValue) {
        // The inverse of dip2px, with the same rounding. For example, 300px at density 2 gives
        // 150.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
