/*
 * Packs up to four arguments of one of nine composable calls into a two-argument function so that
 * a Composer can replay the call later. kind picks the call: the first two constructors take it as
 * a parameter, and the third fixes it to 8. invoke casts arg0 to arg3 to the types that kind needs
 * and passes them with the composer and changed-flags from ComposerKt.updateChangedFlags. It then
 * returns Unit; its second argument is not read.
 */
package app.actions;

import action.ActionOwner;

import app.payment.ui.CoroutineScopeHolder;

import app.payment4.SpanState;

import app.signup.ui.UiHelpers;

import app.ui.ConfirmationViews;

import app.wallet.PaymentMethodState;

import compose.Composer;
import compose.ComposerKt;

import config.AppSettings;

import confirmation.ConfirmationState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import holders.HolderViews;

import kotlin.jvm.functions.Function1;

import labels.LabelViewModel;

import labelui.LabelViews;

import ui.ModifierChain;

import paymentsheet.IconSpec;
import paymentsheet.SheetContext;

import screens.PaymentScreens;

import selection.Selection;

import sheetui.SheetViews;

import spans.SpannableUtils;

import styling.SubmitStyle;

import tabs.TabViews;

import viewstate.PaymentViewLoaded;

import visibility.ViewVisibility;

import widgets.ActionButtons;

public final class ScopedInvoker implements Function2<Object, Object, Object>{
	
	// selects which of the merged composable lambdas this instance runs
	public final int kind;
	/**
	 * Untyped slots whose meaning varies by kind; the caller must supply values whose types match
	 * the casts in the chosen branch, otherwise invoke throws ClassCastException.
	 */
	public final Object arg0;
	public final Object arg1;
	public final Object arg2;
	public final Object arg3;
	
	/**
	 * Parameter order is arg0, arg1, arg3, arg2. For example, new ScopedInvoker(a, b, c, d, 0, 2)
	 * stores c in arg3 and d in arg2, so case 2 receives c as the confirmation string and d as the
	 * modifier.
	 */
	public ScopedInvoker(Object arg0,Object arg1,Object arg3,Object arg2,int dummy,int kind){
		this.kind=kind;
		this.arg0=arg0;
		this.arg1=arg1;
		this.arg3=arg3;
		this.arg2=arg2;
	}
	
	/**
	 * Here the order is arg0, arg3, arg2, arg1, with the last object slot typed as a Function1 and
	 * stored in arg1.
	 */
	public ScopedInvoker(Object arg0,Object arg3,Object arg2,Function1 arg1,int dummy,int kind){
		this.kind=kind;
		this.arg0=arg0;
		this.arg3=arg3;
		this.arg2=arg2;
		this.arg1=arg1;
	}
	
	/**
	 * Fixes kind 8 and fills the slots in plain order, matching the casts in case 8.
	 */
	public ScopedInvoker(ActionOwner template,IconSpec iconSpec,ModifierChain modifier,SubmitStyle onSubmit,int dummy){
		this.kind=8;
		this.arg0=template;
		this.arg1=iconSpec;
		this.arg2=modifier;
		this.arg3=onSubmit;
	}
	
	@Override
	public final Object invoke(Object composer,Object flags_raw){
		switch(kind){
			// arg1 is passed before arg3, so the two callbacks reach paymentView in slot order 1
			// then 3.
			case 0:{
				PaymentViewLoaded state=(PaymentViewLoaded)arg0;
				Function1 callback2=(Function1)arg1;
				Function1 callback1=(Function1)arg3;
				ModifierChain modifier=(ModifierChain)arg2;
				Composer comp=(Composer)composer;
				PaymentScreens.paymentView(state,callback2,callback1,modifier,comp,ComposerKt.updateChangedFlags(1));
				break;
			}
			// arg3 and arg2 are no-argument functions and arg1 is a one-argument function; the
			// latter goes last.
			case 1:{
				AppSettings screenTransition=(AppSettings)arg0;
				Function0<Object> back=(Function0<Object>)arg3;
				Function0<Object> content=(Function0<Object>)arg2;
				Function1 toSettingsDestination=(Function1)arg1;
				Composer comp=(Composer)composer;
				UiHelpers.ProvideChangeEmailViewModel(screenTransition,back,content,toSettingsDestination,comp,ComposerKt.updateChangedFlags(1));
				break;
			}
			case 2:{
				ConfirmationState confirmationState=(ConfirmationState)arg0;
				String confirmationString=(String)arg3;
				ModifierChain modifier=(ModifierChain)arg2;
				Function1 callback=(Function1)arg1;
				Composer comp=(Composer)composer;
				ConfirmationViews.confirmationView(confirmationState,confirmationString,modifier,callback,comp,ComposerKt.updateChangedFlags(1));
				break;
			}
			// Every slot except arg0 must hold a String here.
			case 3:{
				LabelViewModel viewModel=(LabelViewModel)arg0;
				String toast=(String)arg1;
				String valueLabel=(String)arg3;
				String unitLabel=(String)arg2;
				Composer comp=(Composer)composer;
				LabelViews.labelView(viewModel,toast,valueLabel,unitLabel,comp,ComposerKt.updateChangedFlags(9));
				break;
			}
			case 4:{
				PaymentMethodState tabsState=(PaymentMethodState)arg0;
				Function1 callback3=(Function1)arg1;
				Function0<Object> callback2=(Function0<Object>)arg3;
				Function0<Object> callback1=(Function0<Object>)arg2;
				Composer comp=(Composer)composer;
				TabViews.tabRow(tabsState,callback3,callback2,callback1,comp,ComposerKt.updateChangedFlags(1));
				break;
			}
			case 5:{
				SheetContext context=(SheetContext)arg0;
				Selection selection=(Selection)arg1;
				Function0<Object> paymentSelection=(Function0<Object>)arg3;
				Function0<Object> paymentMethodMetadata=(Function0<Object>)arg2;
				Composer comp=(Composer)composer;
				SheetViews.sheetContent(context,selection,paymentSelection,paymentMethodMetadata,comp,ComposerKt.updateChangedFlags(1));
				break;
			}
			// The three suppliers are forwarded in slot order 1, 3, 2.
			case 6:{
				CoroutineScopeHolder holder=(CoroutineScopeHolder)arg0;
				Function0<Object> supplier3=(Function0<Object>)arg1;
				Function0<Object> supplier2=(Function0<Object>)arg3;
				Function0<Object> supplier1=(Function0<Object>)arg2;
				Composer comp=(Composer)composer;
				HolderViews.holderView(holder,supplier3,supplier2,supplier1,comp,ComposerKt.updateChangedFlags(1));
				break;
			}
			// All four slots must be Strings, passed in slot order 0, 1, 3, 2.
			case 7:{
				String entropyScript=(String)arg0;
				String scrollUiScript=(String)arg1;
				String interactionScript=(String)arg3;
				String tiltUiScript=(String)arg2;
				Composer comp=(Composer)composer;
				ViewVisibility.scriptsView(entropyScript,scrollUiScript,interactionScript,tiltUiScript,comp,ComposerKt.updateChangedFlags(1));
				break;
			}
			case 8:{
				ActionOwner template=(ActionOwner)arg0;
				IconSpec iconSpec=(IconSpec)arg1;
				ModifierChain modifier=(ModifierChain)arg2;
				SubmitStyle onSubmit=(SubmitStyle)arg3;
				Composer comp=(Composer)composer;
				ActionButtons.actionButton(template,iconSpec,modifier,onSubmit,comp,ComposerKt.updateChangedFlags(49));
				break;
			}
			// Any kind other than 0 to 8, including negatives, reaches spannableText.
			default:{
				SpanState state2d=(SpanState)arg0;
				String index=(String)arg1;
				Function0<Object> state3d=(Function0<Object>)arg3;
				Function0<Object> state4d=(Function0<Object>)arg2;
				Composer comp=(Composer)composer;
				SpannableUtils.spannableText(state2d,index,state3d,state4d,comp,ComposerKt.updateChangedFlags(1));
				break;
			}
		}
		return Unit.INSTANCE;
	}
	
}
