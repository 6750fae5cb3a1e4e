/*
 * Fills UpdatePhoneActivity's view fields from a root view and forwards clicks on the code button
 * and the submit row to its onClick. unbind reverses each step and may run only once.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;
import com.lanmerio.pethospital.widget.CountDownTimerButton;

public class UpdatePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {

	private UpdatePhoneActivity target;

	private View getcodeView;
	private View updatephoneBtnView;

	/**
	 * Convenience constructor that uses the activity window's decor view as the lookup root.
	 */
	public UpdatePhoneActivity_ViewBinding( UpdatePhoneActivity target )
	{
		this( target , target.getWindow( ).getDecorView( ) );
	}

	public UpdatePhoneActivity_ViewBinding( final UpdatePhoneActivity target , View source )
	{
		super( target , source );
		this.target = target;

		target.update_phone_et = Utils.findRequiredViewAsType( source , R.id.update_phone_et , "field 'update_phone_et'" , EditText.class );
		target.update_code_et = Utils.findRequiredViewAsType( source , R.id.update_code_et , "field 'update_code_et'" , EditText.class );
		// The code button is looked up once and serves as both the field value and the click
		// source. findRequiredView throws if the id is absent, and the quoted text names what
		// needed it.
		View ctbView = Utils.findRequiredView( source , R.id.update_getcode_ctb , "field 'update_getcode_ctb' and method 'onClick'" );
		target.update_getcode_ctb = Utils.castView( ctbView , R.id.update_getcode_ctb , "field 'update_getcode_ctb'" , CountDownTimerButton.class );
		// Kept so unbind can detach the listener after the activity's fields are nulled.
		getcodeView = ctbView;
		ctbView.setOnClickListener( new DebouncingOnClickListener( )
		{
			@Override
			public void doClick( View p0 )
			{
				target.onClick(p0);
			}
		} );
		// The submit row has no field, only a click handler, so it is stored solely for unbind.
		View rlView = Utils.findRequiredView( source , R.id.updatephone_btn_rl , "method 'onClick'" );
		updatephoneBtnView = rlView;
		rlView.setOnClickListener( new DebouncingOnClickListener( )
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
		// Because target is nulled first, a second unbind hits the IllegalStateException.
		UpdatePhoneActivity target = this.target;
		if(target == null)
		{
			throw new IllegalStateException( "Bindings already cleared." );
		}
		this.target = null;

		target.update_phone_et = null;
		target.update_code_et = null;
		target.update_getcode_ctb = null;

		getcodeView.setOnClickListener( null );
		getcodeView = null;
		updatephoneBtnView.setOnClickListener( null );
		updatephoneBtnView = null;

		super.unbind( );
	}
}
