/*
 * Captures the arguments of one of three composable calls so that a holder of a plain two-argument
 * function can replay that call with a Composer. Each constructor fixes kind to 0, 1 or 2 and
 * spreads its values over the flag, session and arg0 to arg2 slots. invoke casts those slots back
 * according to kind and forwards them with the composer and changed-flags from
 * ComposerKt.updateChangedFlags, then returns Unit. The second invoke argument is not read.
 */
package app.actions;

import app.maps.callbacks.ComparisonUtils;

import compose.Composer;
import compose.ComposerKt;

import content.ComposableContent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import headers.HeaderViews;

import kotlin.jvm.functions.Function1;

import ui.ModifierChain;

import paymentsheet.SheetItem;

import screens.PaymentScreens;

import viewstate.PaymentListModel;

public final class ArgumentInvoker implements Function2<Object, Object, Object>{

	// selects which of the merged composable lambdas this instance runs
	public final int kind;
	/**
	 * Boolean argument whose role depends on kind: details shown, first time, or error shown.
	 */
	public final boolean flag;
	public final ModifierChain session;
	/**
	 * The arg slots must hold the types that invoke casts for this kind, or invoke throws
	 * ClassCastException.
	 */
	public final Object arg0;
	public final Object arg1;
	public final Object arg2;
	
	public ArgumentInvoker(PaymentListModel model,boolean showingDetails,ModifierChain modifier,Function1 select,Function1 onItemClick,int dummy){
		this.kind=0;
		this.arg0=model;
		this.flag=showingDetails;
		this.session=modifier;
		this.arg1=select;
		this.arg2=onItemClick;
	}
	
	/**
	 * Kind 1 stores payloadProvider in arg2, which invoke passes on as the header provider.
	 */
	public ArgumentInvoker(boolean isFirstTime,String method,String contentType,ModifierChain modifier,Function0<Object> payloadProvider,int dummy){
		this.kind=1;
		this.flag=isFirstTime;
		this.arg0=method;
		this.arg1=contentType;
		this.session=modifier;
		this.arg2=payloadProvider;
	}
	
	public ArgumentInvoker(ModifierChain modifier,SheetItem item,boolean showError,Function1 onShowPaymentOptions,ComposableContent content,int dummy){
		this.kind=2;
		this.session=modifier;
		this.arg0=item;
		this.flag=showError;
		this.arg1=onShowPaymentOptions;
		this.arg2=content;
	}
	
	@Override
	public final Object invoke(Object composer,Object flags_raw){
		switch(kind){
			case 0:{
				PaymentListModel model=(PaymentListModel)arg0;
				Function1 select=(Function1)arg1;
				Function1 onItemClick=(Function1)arg2;
				Composer comp=(Composer)composer;
				PaymentScreens.paymentList(model,flag,session,select,onItemClick,comp,ComposerKt.updateChangedFlags(1));
				break;
			}
			case 1:{
				String method=(String)arg0;
				String contentType=(String)arg1;
				Function0<Object> headerProvider=(Function0<Object>)arg2;
				Composer comp=(Composer)composer;
				HeaderViews.headerView(flag,method,contentType,session,headerProvider,comp,ComposerKt.updateChangedFlags(3073));
				break;
			}
			// Covers kind 2, the only value besides 0 and 1 that the constructors set.
			default:{
				SheetItem item=(SheetItem)arg0;
				Function1 onShowPaymentOptions=(Function1)arg1;
				ComposableContent content=(ComposableContent)arg2;
				Composer comp=(Composer)composer;
				ComparisonUtils.comparisonView(session,item,flag,onShowPaymentOptions,content,comp,ComposerKt.updateChangedFlags(1));
				break;
			}
		}
		return Unit.INSTANCE;
	}
	
}
