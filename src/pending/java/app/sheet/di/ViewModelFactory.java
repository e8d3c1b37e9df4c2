/*
 * Serves as an injection Factory whose get builds either a ConfirmationHolder or a
 * PaymentViewModel from twelve stored sources, the choice fixed by the mode each constructor
 * writes. Both constructors fill the same twelve fields but with different kinds of source, and
 * get reads each field according to the mode: it calls get on a provider, reads an
 * InstanceProvider's instance, or hands the source object on unchanged. Nothing is written after
 * construction, so get has no call-order requirement and may be called any number of times.
 */
package app.sheet.di;

import android.app.Application;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.e0_2;

import app.activity.LauncherRegistry;
import app.analytics.AnalyticsReporter;
import app.appearance.AppearanceConfig;
import app.assembly.CompositeFactory;
import app.assembly.SheetRepository;
import app.assets.NodeProvider;
import app.billboard2.ServiceProvider;
import app.billing.BillDetails;
import app.callbacks.CallbackProvider;
import app.checks.Preconditions;
import app.collections.CollectionUtils;
import app.constants.ConstantFactory;
import app.context.ContextElement;
import app.context.ContextKey;
import app.coordination.BindingProvider;
import app.customer.CustomerAdapter;
import app.font.FocusBinding;
import kotlin.jvm.functions.Function0;
import app.inject.Factory;
import app.inject.InstanceProvider;
import app.inject.Provider2;
import app.inject.api.Source;
import app.jobs.JobTracker;
import app.logging.SheetLogger;
import app.payment2.LiveData;
import app.payment2.StateFactory;
import app.payment2.StateManager;
import app.payment5.PaymentConfig;
import app.payment5.PaymentOptions;
import app.payment5.PaymentViewModel;
import app.registry.RegistryHandle;
import app.scopes.WorkScope;
import app.scopes.WorkScopes;
import app.dispatch.TaggedHolder;

import java.util.Set;

/**
 * Builds one of two objects, chosen by which constructor ran. Each get returns a new instance.
 */
public final class ViewModelFactory implements Factory {
    // 0 builds the confirmation holder, 1 the payment view model
    public final int mode;
    /**
     * Field names do not describe contents. What each field holds depends on the constructor, and
     * get reads them according to the mode.
     */
    public final InstanceProvider applicationSource;
    /**
     * Mode 1 keeps the payment config here and mode 0 the launcher registry; both are read through
     * instance rather than get.
     */
    public final InstanceProvider customerSourceFactory;
    /**
     * Mode 1 stores the ServiceProvider, which get passes on directly; mode 0 stores the bill
     * details source, which is resolved with get.
     */
    public final Provider2 contextSource;
    /**
     * Mode 1 stores the payment options InstanceProvider, read through instance; mode 0 stores the
     * customer adapter source, resolved with get.
     */
    public final Provider2 paramSource;
    public final Provider2 liveDataSource;
    public final Provider2 appearanceSource;
    public final Provider2 launcherSource;
    public final Provider2 eventsSource;
    /**
     * Holds the StateFactory in mode 1 and the lazy sheet holder source in mode 0; both are
     * resolved with get.
     */
    public final Provider2 repoSource;
    public final Provider2 stateSource;
    public final Provider2 flowSource;
    /**
     * Mode 1 keeps the owner instance, read directly; mode 0 keeps the state holder source,
     * resolved with get.
     */
    public final Provider2 cacheSource;

    /**
     * Mode 1. The concrete parameter types matter: get casts these fields back to those classes,
     * so any other Provider2 there would throw ClassCastException.
     */
    public ViewModelFactory(InstanceProvider application, ServiceProvider serviceProvider, InstanceProvider paymentConfig,
                            InstanceProvider paymentOptions, ConstantFactory loggerFactory, CompositeFactory repositoryFactory,
                            NodeProvider taggedProvider, CallbackProvider callbackProvider, StateFactory stateManagerFactory,
                            BindingProvider focusProvider, NodeProvider reporterProvider, InstanceProvider ownerInstance) {
        // Each assignment pairs a parameter with the field that the default branch of get reads
        // for it; moving one to another field makes that branch cast to the wrong class.
        this.mode = 1;
        this.applicationSource = application;
        this.contextSource = serviceProvider;
        this.customerSourceFactory = paymentConfig;
        this.paramSource = paymentOptions;
        this.liveDataSource = loggerFactory;
        this.appearanceSource = repositoryFactory;
        this.launcherSource = taggedProvider;
        this.eventsSource = callbackProvider;
        this.repoSource = stateManagerFactory;
        this.stateSource = focusProvider;
        this.flowSource = reporterProvider;
        this.cacheSource = ownerInstance;
    }

    /**
     * Mode 0. lifecycleOwner and launcherRegistry are read through instance, not get; every other
     * input is resolved through get.
     */
    public ViewModelFactory(InstanceProvider billDetails, InstanceProvider customerAdapter, Provider2 liveData, InstanceProvider appearance,
                            Provider2 launcher, Provider2 events,
                            Provider2 sheetHolder, Provider2 jobTracker, InstanceProvider lifecycleOwner,
                            InstanceProvider launcherRegistry, Provider2 workScope, Provider2 stateHolder) {
        // Here lifecycleOwner goes into applicationSource and launcherRegistry into
        // customerSourceFactory, the two fields that case 0 reads through instance.
        this.mode = 0;
        this.contextSource = billDetails;
        this.paramSource = customerAdapter;
        this.liveDataSource = liveData;
        this.appearanceSource = appearance;
        this.launcherSource = launcher;
        this.eventsSource = events;
        this.repoSource = sheetHolder;
        this.stateSource = jobTracker;
        this.applicationSource = lifecycleOwner;
        this.customerSourceFactory = launcherRegistry;
        this.flowSource = workScope;
        this.cacheSource = stateHolder;
    }

    /**
     * Each call invokes get on the stored providers again, so whether separate results share
     * dependencies depends on those providers.
     */
    @Override
    public final Object get() {
        // All fields are copied to locals first, and both branches read only those.
        int i      = this.mode;
        Source cacheLocal = this.cacheSource;
        Source flowLocal  = this.flowSource;
        Source stateLocal = this.stateSource;
        Source repoLocal  = this.repoSource;
        Source eventsLocal = this.eventsSource;
        Source launcherLocal = this.launcherSource;
        Source appearanceLocal = this.appearanceSource;
        Source liveDataLocal = this.liveDataSource;
        Source paramLocal = this.paramSource;
        InstanceProvider customerLocal   = this.customerSourceFactory;
        Source contextLocal = this.contextSource;
        InstanceProvider appSource       = this.applicationSource;
        // Only the second constructor sets mode 0 and only the first sets mode 1, so the default
        // branch is the mode-1 path.
        switch (i) {
            case 0:
                // Each cast assumes the provider yields exactly the named type; a mismatch throws
                // ClassCastException partway through, after the earlier providers have already
                // been resolved.
                BillDetails billDetails           = (BillDetails)      contextLocal.get();
                CustomerAdapter customerAdapter   = (CustomerAdapter)  paramLocal.get();
                LiveData liveData                 = (LiveData)         liveDataLocal.get();
                AppearanceConfig appearance       = (AppearanceConfig) appearanceLocal.get();
                RegistryHandle registryHandle     = (RegistryHandle)   launcherLocal.get();
                SheetEvents sheetEvents           = (SheetEvents)      eventsLocal.get();
                LazySheetHolder sheetHolder       = (LazySheetHolder)  repoLocal.get();
                JobTracker jobTracker             = (JobTracker)       stateLocal.get();
                // Assumes the held instances are e0_2 and LauncherRegistry. A wrong type fails
                // here, at get time, not at construction.
                e0_2 lifecycleOwner               = (e0_2)             appSource.instance;
                LauncherRegistry launcherRegistry = (LauncherRegistry) customerLocal.instance;
                // Unlike the two instance reads above, the work scope and state holder are
                // resolved through get, like the other mode-0 inputs.
                WorkScope workScope               = (WorkScope)        flowLocal.get();
                StateHolder stateHolder           = (StateHolder)      cacheLocal.get();
                // Arguments keep the second constructor's parameter order, so the holder sees its
                // inputs in the same positions in which they were supplied.
                return new ConfirmationHolder(billDetails, customerAdapter, liveData, appearance, registryHandle, sheetEvents, sheetHolder, jobTracker, lifecycleOwner, launcherRegistry, workScope, stateHolder);
            default:
                // In mode 1 the Application sits in applicationSource as an instance, so it is
                // read without any get call.
                Application app                   = (Application)      appSource.instance;
                // The ServiceProvider itself is passed on, not a value obtained from it.
                ServiceProvider serviceProvider   = (ServiceProvider)  contextLocal;
                PaymentConfig paymentConfig       = (PaymentConfig)    customerLocal.instance;
                PaymentOptions paymentOptions     = (PaymentOptions)   ((InstanceProvider) paramLocal).instance;
                // These three fields are cast to their concrete factory classes before get, which
                // is why the first constructor's parameter types cannot be widened.
                SheetLogger logger                = (SheetLogger)      ((ConstantFactory) liveDataLocal).get();
                SheetRepository repository        = (SheetRepository)  ((CompositeFactory) appearanceLocal).get();
                TaggedHolder taggedHolder         = (TaggedHolder)     ((NodeProvider) launcherLocal).get();
                ContextElement defaultScope       = WorkScopes.DEFAULT;
                ContextKey emptyKey               = ContextKey.EMPTY;
                // The check runs before the later providers are resolved, so if it throws, none of
                // the following get calls happen.
                Preconditions.check(emptyKey);
                Function0 callback                = (Function0)        ((CallbackProvider) eventsLocal).get();
                // The tag set always holds the single string "CustomerSheet".
                Set sheetTags                     = (Set)              CollectionUtils.setOf("CustomerSheet");
                StateManager stateManager         = (StateManager)     ((StateFactory) repoLocal).get();
                FocusBinding focusBinding         = (FocusBinding)     ((BindingProvider) stateLocal).get();
                AnalyticsReporter reporter        = (AnalyticsReporter) ((NodeProvider) flowLocal).get();
                // The owner is read from the instance of cacheSource, the last field, which
                // matches the first constructor's final parameter.
                d1_2 owner                        = (d1_2)             ((InstanceProvider) cacheLocal).instance;
                // The second argument is always null on this path, and emptyKey is always the
                // shared ContextKey.EMPTY.
                return new PaymentViewModel(app, null, serviceProvider, paymentConfig, paymentOptions, logger, repository, taggedHolder, emptyKey, callback, sheetTags, stateManager, focusBinding, reporter, owner);
        }
    }
}
