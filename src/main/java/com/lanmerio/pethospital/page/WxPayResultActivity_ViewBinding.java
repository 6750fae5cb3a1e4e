/*
 * Binds WxPayResultActivity. The constructor looks up nine views by id from the root and assigns
 * them to the activity's public fields. It also gives each of the four button rows a debouncing
 * click listener that forwards to the activity's onClick. The four rows are kept in private
 * fields, so unbind can remove their listeners after nulling every bound field. Calling unbind a
 * second time throws.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;

public class WxPayResultActivity_ViewBinding extends BaseActivity_ViewBinding {

	private WxPayResultActivity target;

	private View detailInquiryRlView;
	private View homeRlView;
	private View detailRlView;
	private View closeRlView;

	/**
	 * Uses the activity window's decor view as the root for every lookup.
	 */
	public WxPayResultActivity_ViewBinding( WxPayResultActivity target )
	{
		this( target , target.getWindow( ).getDecorView( ) );
	}

	public WxPayResultActivity_ViewBinding( final WxPayResultActivity target , View source )
	{
		super( target , source );
		this.target = target;

		// findRequiredViewAsType both finds and casts. A missing id or wrong class throws, and the
		// quoted text names the field in that error.
		target.wxpay_result_success_ll = Utils.findRequiredViewAsType( source , R.id.wxpay_result_success_ll , "field 'wxpay_result_success_ll'" , LinearLayout.class );
		target.wxpay_result_fail_ll = Utils.findRequiredViewAsType( source , R.id.wxpay_result_fail_ll , "field 'wxpay_result_fail_ll'" , LinearLayout.class );
		target.wxpay_result_paycontent_ll = Utils.findRequiredViewAsType( source , R.id.wxpay_result_paycontent_ll , "field 'wxpay_result_paycontent_ll'" , LinearLayout.class );
		target.wxpay_result_paytype_tv = Utils.findRequiredViewAsType( source , R.id.wxpay_result_paytype_tv , "field 'wxpay_result_paytype_tv'" , TextView.class );
		target.wxpay_result_payprice_tv = Utils.findRequiredViewAsType( source , R.id.wxpay_result_payprice_tv , "field 'wxpay_result_payprice_tv'" , TextView.class );
		// Button rows are found as plain Views and cast separately for the field; the uncast
		// reference is the one stored and given the listener.
		View rlView = Utils.findRequiredView( source , R.id.wxpay_result_detail_inquiry_rl , "field 'wxpay_result_detail_inquiry_rl' and method 'onClick'" );
		target.wxpay_result_detail_inquiry_rl = Utils.castView( rlView , R.id.wxpay_result_detail_inquiry_rl , "field 'wxpay_result_detail_inquiry_rl'" , RelativeLayout.class );
		detailInquiryRlView = rlView;
		// DebouncingOnClickListener drops a repeat click until the current one has been handled,
		// so a rapid second tap does not reach onClick.
		rlView.setOnClickListener( new DebouncingOnClickListener( )
		{
			@Override
			public void doClick( View p0 )
			{
				target.onClick(p0);
			}
		} );
		View rlView2 = Utils.findRequiredView( source , R.id.wxpay_result_home_rl , "field 'wxpay_result_home_rl' and method 'onClick'" );
		target.wxpay_result_home_rl = Utils.castView( rlView2 , R.id.wxpay_result_home_rl , "field 'wxpay_result_home_rl'" , RelativeLayout.class );
		homeRlView = rlView2;
		rlView2.setOnClickListener( new DebouncingOnClickListener( )
		{
			@Override
			public void doClick( View p0 )
			{
				target.onClick(p0);
			}
		} );
		// Each remaining row repeats the same find, cast, store and listen steps with its own id
		// and local.
		View rlView3 = Utils.findRequiredView( source , R.id.wxpay_result_detail_rl , "field 'wxpay_result_detail_rl' and method 'onClick'" );
		target.wxpay_result_detail_rl = Utils.castView( rlView3 , R.id.wxpay_result_detail_rl , "field 'wxpay_result_detail_rl'" , RelativeLayout.class );
		detailRlView = rlView3;
		rlView3.setOnClickListener( new DebouncingOnClickListener( )
		{
			@Override
			public void doClick( View p0 )
			{
				target.onClick(p0);
			}
		} );
		View rlView4 = Utils.findRequiredView( source , R.id.wxpay_result_close_rl , "field 'wxpay_result_close_rl' and method 'onClick'" );
		target.wxpay_result_close_rl = Utils.castView( rlView4 , R.id.wxpay_result_close_rl , "field 'wxpay_result_close_rl'" , RelativeLayout.class );
		closeRlView = rlView4;
		rlView4.setOnClickListener( new DebouncingOnClickListener( )
		{
			@Override
			public void doClick( View p0 )
			{
				target.onClick(p0);
			}
		} );
	}

	@Override
	public void unbind( )
	{
		// target is copied into a local before the field is nulled, so the binding already reports
		// itself cleared while the rest of unbind still reaches the activity.
		WxPayResultActivity target = this.target;
		if(target == null)
		{
			throw new IllegalStateException( "Bindings already cleared." );
		}
		this.target = null;

		target.wxpay_result_success_ll = null;
		target.wxpay_result_fail_ll = null;
		target.wxpay_result_paycontent_ll = null;
		target.wxpay_result_paytype_tv = null;
		target.wxpay_result_payprice_tv = null;
		target.wxpay_result_detail_inquiry_rl = null;
		target.wxpay_result_home_rl = null;
		target.wxpay_result_detail_rl = null;
		target.wxpay_result_close_rl = null;

		// Listeners are removed through the stored Views, because the activity fields that pointed
		// at them were just set to null.
		detailInquiryRlView.setOnClickListener( null );
		detailInquiryRlView = null;
		homeRlView.setOnClickListener( null );
		homeRlView = null;
		detailRlView.setOnClickListener( null );
		detailRlView = null;
		closeRlView.setOnClickListener( null );
		closeRlView = null;

		// The superclass unbind runs last, after this class has released its own views.
		super.unbind( );
	}
}
