/*
 * Turns a one-argument callback into a no-argument function: each invoke passes the callback one
 * value chosen by kind, then returns Unit. kind is copied unchecked from the constructor, so
 * values outside 0 to 13 all reach the default branch.
 */
package app.actions;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import results.DetailedResult;
import results.EmptyResult;

import steps.NextStep;
import steps.PreviousStep;

import toggles.HideAction;
import toggles.ShowAction;

import viewstate.BackAction;
import viewstate.CloseAction;
import viewstate.ConfirmAction;
import viewstate.EditAction;
import viewstate.RemoveAction;
import viewstate.RetryAction;

public final class CallbackRunner implements Function0<Object>{

	// selects which of the merged callbacks this instance runs
	public final int kind;
	public final Function1 callback;
	
	public CallbackRunner(int idx,Function1 callback){
		this.kind=idx;
		this.callback=callback;
	}
	
	@Override
	public final Object invoke(){
		switch(kind){
			case 0:{
				this.callback.invoke(CloseAction.INSTANCE);
				break;
			}
			case 1:{
				this.callback.invoke(BackAction.INSTANCE);
				break;
			}
			case 2:{
				this.callback.invoke(ConfirmAction.INSTANCE);
				break;
			}
			// Same value as case 0, so kinds 0 and 3 behave identically.
			case 3:{
				this.callback.invoke(CloseAction.INSTANCE);
				break;
			}
			case 4:{
				this.callback.invoke(RetryAction.INSTANCE);
				break;
			}
			case 5:{
				this.callback.invoke(EditAction.INSTANCE);
				break;
			}
			case 6:{
				this.callback.invoke(RemoveAction.INSTANCE);
				break;
			}
			// Kinds 7 and 8 pass autoboxed Boolean values, so the callback must accept a Boolean.
			case 7:{
				this.callback.invoke(true);
				break;
			}
			case 8:{
				this.callback.invoke(false);
				break;
			}
			case 9:{
				this.callback.invoke(NextStep.INSTANCE);
				break;
			}
			case 10:{
				this.callback.invoke(PreviousStep.INSTANCE);
				break;
			}
			case 11:{
				this.callback.invoke(ShowAction.INSTANCE);
				break;
			}
			case 12:{
				this.callback.invoke(HideAction.INSTANCE);
				break;
			}
			case 13:{
				this.callback.invoke(EmptyResult.INSTANCE);
				break;
			}
			// Unlike the shared singletons above, a new DetailedResult is built on every invoke;
			// for example kind 14 or -1 lands here.
			default:{
				// mask 7: all three arguments take their defaults
				DetailedResult par=new DetailedResult(null,null,null,7);
				this.callback.invoke(par);
				break;
			}
		}
		return Unit.INSTANCE;
	}
	
}
