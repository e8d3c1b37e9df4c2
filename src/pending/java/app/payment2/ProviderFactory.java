/*
 * Injection factory that builds one of three objects from six providers, chosen by which
 * constructor ran: kind 0 makes a PaymentCoordinator, kind 1 a ConfirmationHandler, and kind 2 a
 * CheckoutRepository. Every get call queries its providers again and constructs a new object; this
 * class holds no built instance. Constructors put their arguments into the six slots in varying
 * orders. get casts each slot and each provided value to the type its kind expects, so mismatched
 * providers fail with ClassCastException.
 */
package app.payment2;

import androidx.lifecycle.d1_2;

import app.capture.internal.TypedDispatcher;

import app.contract.SdkIntegration;

import app.coroutines.SuspendingService;

import app.parcel2.ConfigHolder;

import checkout.CheckoutRepository;

import confirm.ConfirmationHandler;

import constants.StripeLogger;

import coroutine.CoroutineContextBase;

import defaults.DefaultProvider;

import kotlin.jvm.functions.Function0;

import inject.Factory;
import inject.InstanceProvider;
import inject.Provider2;

import java.util.Set;

import location.Geolocator;

import options.FeatureFlags;
import options.ValueProvider;

import providers.ContextProvider;
import providers.ModuleProvider;

import requests.RequestSource;

import ui.ContextHolder;

public final class ProviderFactory implements Factory{

	// selects which object get() builds
	public final int kind;
	public final Provider2 firstProvider;
	public final Provider2 secondProvider;
	public final Provider2 thirdProvider;
	public final Provider2 fourthProvider;
	public final Provider2 fifthProvider;
	public final Provider2 sixthProvider;
	
	/**
	 * Kind 1: the fourth parameter fills firstProvider and is cast back to ContextProvider in get.
	 */
	public ProviderFactory(Provider2 secondProvider,ValueProvider thirdProvider,Provider2 fourthProvider,ContextProvider firstProvider,Provider2 fifthProvider,Provider2 sixthProvider){
		this.kind=1;
		this.secondProvider=secondProvider;
		this.thirdProvider=thirdProvider;
		this.fourthProvider=fourthProvider;
		this.firstProvider=firstProvider;
		this.fifthProvider=fifthProvider;
		this.sixthProvider=sixthProvider;
	}
	
	/**
	 * Kind 0: slots follow parameter order; the first and sixth are cast back to ModuleProvider in
	 * get.
	 */
	public ProviderFactory(ModuleProvider firstProvider,InstanceProvider secondProvider,Provider2 thirdProvider,Provider2 fourthProvider,Provider2 fifthProvider,ModuleProvider sixthProvider){
		this.kind=0;
		this.firstProvider=firstProvider;
		this.secondProvider=secondProvider;
		this.thirdProvider=thirdProvider;
		this.fourthProvider=fourthProvider;
		this.fifthProvider=fifthProvider;
		this.sixthProvider=sixthProvider;
	}
	
	/**
	 * Kind 2: the fifth parameter fills firstProvider, and the sixth is cast back to ValueProvider
	 * to read the publishable key string.
	 */
	public ProviderFactory(Provider2 secondProvider,Provider2 thirdProvider,ValueProvider fourthProvider,Provider2 fifthProvider,Provider2 firstProvider,ValueProvider sixthProvider){
		this.kind=2;
		this.secondProvider=secondProvider;
		this.thirdProvider=thirdProvider;
		this.fourthProvider=fourthProvider;
		this.fifthProvider=fifthProvider;
		this.firstProvider=firstProvider;
		this.sixthProvider=sixthProvider;
	}
	
	@Override
	public final Object get(){
		switch(kind){
			case 0:{
				TypedDispatcher input=(TypedDispatcher)((ModuleProvider)firstProvider).get();
				d1_2 app=(d1_2)secondProvider.get();
				SdkIntegration sdkIntegration=(SdkIntegration)thirdProvider.get();
				CoroutineContextBase coroutineContext=(CoroutineContextBase)fourthProvider.get();
				StripeLogger featureFlags=(StripeLogger)fifthProvider.get();
				Geolocator geolocator=(Geolocator)((ModuleProvider)sixthProvider).get();
				return new PaymentCoordinator(input,app,sdkIntegration,coroutineContext,featureFlags,geolocator);
			}
			case 1:{
				// Providers are queried second, third, fourth, first, fifth, sixth;
				// DefaultProvider.INSTANCE is supplied directly as the third constructor argument.
				SdkIntegration sdkIntegration=(SdkIntegration)secondProvider.get();
				RequestSource input=(RequestSource)thirdProvider.get();
				CoroutineContextBase coroutineContext=(CoroutineContextBase)fourthProvider.get();
				ContextHolder app=(ContextHolder)((ContextProvider)firstProvider).get();
				Function0<Object> errorReporters=(Function0<Object>)fifthProvider.get();
				// The set is passed on as a raw Set without checking element types.
				Set logger=(Set)sixthProvider.get();
				return new ConfirmationHandler(sdkIntegration,input,DefaultProvider.INSTANCE,coroutineContext,app,errorReporters,logger);
			}
			// Reached only for kind 2, the one value besides 0 and 1 that the constructors set.
			default:{
				FeatureFlags featureFlags=(FeatureFlags)secondProvider.get();
				SuspendingService logger=(SuspendingService)thirdProvider.get();
				RequestSource geolocator=(RequestSource)fourthProvider.get();
				SdkIntegration sdkIntegration=(SdkIntegration)fifthProvider.get();
				ConfigHolder coroutineContext=(ConfigHolder)firstProvider.get();
				String stripePublishableKey=(String)((ValueProvider)sixthProvider).get();
				return new CheckoutRepository(featureFlags,logger,geolocator,sdkIntegration,coroutineContext,stripePublishableKey);
			}
		}
	}
	
}
