/*
 * Shows the user's saved bank cards and handles three actions per card: making it the default,
 * selecting it, and deleting it. Default and delete changes are sent to the server through
 * PersonalInformationActionImpl, and the list is changed only in the success callback. The Context
 * must also implement IGetBankInformation, which receives selected cards and is told when the
 * default card is deleted. Adapter positions are treated as one more than the index into the data
 * list, so code moving between the two adds or subtracts one.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.BankList;
import com.bradano.action.impl.PersonalInformationActionImpl;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.myinterface.IGetBankInformation;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class BankListAdapter extends PullRecylerBaseAdapter<BankList.DataBean.ListBean> {

    private PersonalInformationActionImpl personalInformationAction;
    private IGetBankInformation getBankInformation;
    /**
     * Adapter position of the row currently marked as default; it is set during binding, after a
     * successful default change, and shifted or reset to -1 when cards are deleted.
     */
    private int index;
    public BankListAdapter(Context context, int layoutId, List<BankList.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        personalInformationAction=new PersonalInformationActionImpl(context);
        getBankInformation=(IGetBankInformation)context;
    }
    @Override
    public void convert(final PullRecylerViewHolder holder, final BankList.DataBean.ListBean o) {
        holder.setText(R.id.tv_bank_name,o.getCard_name());
        holder.setText(R.id.tv_bank_type,o.getCard_info());
        String card_no=o.getCard_number();
        String card_no_short=o.getCard_number_short();
        // Only the last four digits are shown when the full number is long enough, e.g.
        // "6222001234567890" shows "7890"; shorter or empty numbers fall back to the server's
        // short form.
        if(!TextUtils.isEmpty(card_no)&&card_no.length()>=4){
            holder.setText(R.id.tv_bank_num,card_no.substring(card_no.length() - 4, card_no.length()));
        }else{
            holder.setText(R.id.tv_bank_num,card_no_short);
        }
        ImageLoader.getInstance().displayImage(
                "https://shop.example/" +o.getBank_icon(),
                (ImageView) holder.getView(R.id.img_bank_icon), BaseApplication.options);

        String isDeFult=o.getIs_default();
        final ImageView cbDefuilt=holder.getView(R.id.cb_defuilt);
        // Binding a default row records its position, so index follows whichever default row was
        // bound most recently.
        if(isDeFult.equals("1")){
            index=holder.getAdapterPosition();
            cbDefuilt.setImageResource(R.mipmap.check_is_icon2);
        }else{
            cbDefuilt.setImageResource(R.mipmap.check_not_icon2);
        }
        holder.getView(R.id.ll_defult).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already default does nothing, which avoids a needless
                // server call.
                if(index!=holder.getAdapterPosition()){
                final LoadingDialog  loadingDialog= DialogUtil.loadingDialog(context);
                loadingDialog.show();
                personalInformationAction.setBankDefault(BaseApplication.user_id, o.getId(),
                        context.getClass().getSimpleName(),new ActionCallbackListener() {
                            @Override
                            public void onSuccess(Object data) {
                                loadingDialog.dismiss();
                                index=holder.getAdapterPosition();
                                cbDefuilt.setImageResource(R.mipmap.check_is_icon2);
                                // Every entry is cleared before the new default is set, so exactly
                                // one card carries "1"; notifyDataSetChanged then rebinds all rows
                                // so the old checkmark disappears.
                                for(int i=0;i<getDatas().size();i++){
                                    getDatas().get(i).setIs_default("0");
                                }
                                getDatas().get(holder.getAdapterPosition()-1).setIs_default("1");
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onError(String errorMsg) {
                                // On failure only the dialog is closed, and the list and index
                                // stay unchanged.
                                loadingDialog.dismiss();
                            }
                        });
                }
            }
        });
        ConstraintLayout layout=holder.getView(R.id.layout_bg);
        // bank_color must be a colour string Color.parseColor accepts, such as "#1A5BA6"; other
        // values make it throw during binding.
        layout.setBackgroundColor(Color.parseColor(o.getBank_color()));

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The data entry is taken at tap time from the adapter position minus one, not
                // from the bound bean.
                BankList.DataBean.ListBean bean=getDatas().get(holder.getAdapterPosition()-1);
                getBankInformation.getBankInformation(bean);
            }
        });


        holder.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                personalInformationAction.deleteBank(BaseApplication.user_id,o.getId(),context.getClass().getSimpleName(),new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                      // The card is searched for again when the server answers, because rows may
                      // have moved since the tap; if it is already gone nothing more happens.
                      int pos=datas.indexOf(o);
                      if(pos<0){
                          return;
                      }
                      // Deleting the default card tells the host and clears index; deleting a card
                      // above it moves index up one, e.g. removing data index 1 (row 2) with index
                      // 4 leaves index 3.
                      if(index==pos+1){
                          getBankInformation.deleteBankInformation();
                          index=-1;
                      }else if(index>pos+1){
                          index--;
                      }
                        // The data entry is removed first, then its row, both taken from the
                        // card's current place in datas.
                        datas.remove(pos);
                        notifyItemRemoved(pos+1);
                    }
                    @Override
                    public void onError(String errorMsg) {

                    }
                });
            }
        });
    }
}
