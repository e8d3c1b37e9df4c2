/*
 * Single function object that serves several unrelated callbacks, each fixed by kind at
 * construction. The value passed to get2 is the callback's input, and the three captured objects
 * supply everything else. The two typed constructors fix kinds 1 and 4, so callers need not know
 * the slot order. Any throwable from a case, checked or not, leaves get2 unchanged through
 * sneakyThrow.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import failures.NoMatchError;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Unit;

// One-argument function whose behaviour is picked by kind; the meaning of the three captured values depends on it.
public final class SwitchFunction extends AbstractSupplier implements Consumer2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchFunction(Object first, Object second, Object third, int kind) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get2(Object value) {
        try {
            switch (this.kind) {
                case 0:
                    // The argument is only null-checked; the component is built from the captured
                    // values.
                    NullSafety.checkParam((ComponentScope) value, "it");
                    return new ConfiguredComponent((ComponentConfig) this.first, (NamedProvider) this.second, (ComponentCallbacks) this.third);
                case 1:
                    {
                        // Records the result of removeAll for the item's single key in the shared
                        // flag, so the caller can read it after the call.
                        NullSafety.checkParam((Unit) value, "it");
                        AtomicBoolean removed = (AtomicBoolean) this.first;
                        SelectionRegistry registry = (SelectionRegistry) this.second;
                        Set set = Collections.singleton(((KeyedItem) this.third).key());
                        NullSafety.checkValue(set, "singleton(element)");
                        removed.set(SelectionRegistry.removeAll(registry, set));
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        ListAction action = (ListAction) value;
                        NullSafety.checkParam(action, "action");
                        Iterable items = action.items();
                        ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(items));
                        int index = 0;
                        for (Object item : items) {
                            int next = index + 1;
                            // index turns negative only after Integer.MAX_VALUE increments, and
                            // that case throws here instead of producing negative positions.
                            if (index < 0) {
                                throw new ArithmeticException("Index overflow has happened.");
                            }
                            ListItem listItem = (ListItem) item;
                            // Each item gets its position as both its id text and its index; for
                            // example, the third item becomes ItemId "2" at index 2.
                            list.add(new IndexedItem(new ItemId(String.valueOf(index)), listItem, index));
                            index = next;
                        }
                        StreamSource mapped = ((StreamSource) this.first).map(StreamFunctions.STATE_MAPPER);
                        ListPresenter presenter;
                        // The presenter is chosen by the action's concrete type, checked in this
                        // order; a type outside the six listed throws NoMatchError.
                        if (action instanceof GridAction) {
                            presenter = new GridPresenter(mapped);
                        } else if (action instanceof CarouselAction) {
                            presenter = new CarouselPresenter(mapped);
                        } else if (action instanceof PagerAction) {
                            presenter = new PagerPresenter(mapped);
                        } else if (action instanceof StackAction) {
                            presenter = new StackPresenter(mapped);
                        } else if (action instanceof TrayAction) {
                            presenter = new TrayPresenter(mapped);
                        } else {
                            if (!(action instanceof MenuListAction)) {
                                throw new NoMatchError(7);
                            }
                            presenter = new MenuListPresenter(mapped);
                        }
                        ItemRepository repository = ((ListDependencies) this.second).repository;
                        RepositoryCallable callable = new RepositoryCallable(repository, 1);
                        // The repository is queried on its configured scheduler, and the result
                        // goes through the presenter and is then bound to the action and the
                        // indexed list.
                        StreamSource boundItems = new CallableSource(callable, 2).subscribeOn(repository.config.scheduler)
                                .flatMap(new PresenterFunction(presenter, 19)).map(new ItemsBinder(action, list));
                        EventStream source = (EventStream) this.third;
                        CombineMode mode = CombineMode.LATEST;
                        EventStream combined = EventStream.combineLatest(new CombineFunction(mode), source, boundItems);
                        // An initial ListState with the action's id, no items, no selection and
                        // false comes before any combined value, and distinctUntilChanged drops
                        // repeats of the previous state.
                        return EventStream.concatenate(EventStream.just(new ListState(action.id(), EmptyItems.INSTANCE, NoSelection.INSTANCE, false)), combined).distinctUntilChanged();
                    }
                case 3:
                    {
                        // When the scope is already disposed, post is never attempted; if
                        // Handler.post returns false, as it does when the looper is exiting, the
                        // runnable is queued as well.
                        Runnable runnable = (Runnable) value;
                        NullSafety.checkParam(runnable, "runnable");
                        // Runnables that cannot be posted are queued for later.
                        if (((HandlerScope) this.first).lifecycle.isDisposed() || !((Handler) this.second).post(runnable)) {
                            ((CopyOnWriteArrayList) this.third).add(runnable);
                        }
                        return Unit.INSTANCE;
                    }
                case 4:
                    {
                        Unit unit = (Unit) value;
                        NullSafety.checkParam(unit, "it");
                        SelectionRegistry registry = (SelectionRegistry) this.first;
                        Set set = Collections.singleton((ItemId) this.second);
                        NullSafety.checkValue(set, "singleton(element)");
                        // Removes only this id. The empty signal fires only if nothing remains
                        // afterwards, and it is emitted before the next consumer runs with the
                        // same Unit.
                        SelectionRegistry.removeAll(registry, set);
                        if (registry.entries().isEmpty()) {
                            registry.emptyEvents.emit(EmptySignal.INSTANCE);
                        }
                        ((Consumer2) (AbstractSupplier) this.third).get2(unit);
                        return Unit.INSTANCE;
                    }
                case 5:
                    {
                        NullSafety.checkParam((ComponentScope) value, "it");
                        ModuleContext module = (ModuleContext) this.first;
                        // The provider is keyed by this fixed name and bound to the module's
                        // scope.
                        ProviderKey key = new ProviderKey("DefaultLensesComponent.Module#webSocketUriDataHandlerFactory");
                        NamedProvider provider = new NamedProvider(key, module.scope);
                        return new WebSocketUriDataHandler((SocketConnector) this.second, provider, (EventStream) this.third);
                    }
                default:
                    {
                        Uri uri = (Uri) value;
                        // A null uri skips the write, but onFinished still runs.
                        if (uri != null) {
                            // Writes the diagnostics record as a single zip entry to the chosen location.
                            try {
                                ZipOutputStream stream = new ZipOutputStream(new BufferedOutputStream(((Context) this.first)
                                        .getContentResolver().openOutputStream(uri)));
                                byte[] record = (byte[]) this.third;
                                // If writing the entry fails, the stream is closed through
                                // closeSuppressed and the original error is rethrown, so
                                // onFinished is skipped.
                                try {
                                    stream.putNextEntry(new ZipEntry("diagnostics.bin"));
                                    stream.write(record);
                                    stream.closeEntry();
                                } catch (Throwable error) {
                                    Closeables.closeSuppressed(stream, error);
                                    throw error;
                                }
                                stream.close();
                            } catch (FileNotFoundException notFound) {
                                // A FileNotFoundException, such as one from openOutputStream, is
                                // logged and swallowed, and onFinished then still runs.
                                CallListener[] loggers = CallLogging.sinks;
                                uri.toString();
                                CallListener.logFailure("DiagnosticsRecordReceivers");
                            }
                        }
                        ((ReceiverCallback) this.second).onFinished();
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable undeclared) {
            // Rethrows the original throwable itself, not a wrapper, so callers see, for example,
            // an IOException from the zip write.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Kind 1 slots: the flag goes first, the registry second and the item third, matching the
     * reads in case 1 rather than the parameter order.
     */
    public SwitchFunction(SelectionRegistry registry, KeyedItem item, AtomicBoolean removed) {
        super(1);
        this.kind = 1;
        this.first = removed;
        this.second = registry;
        this.third = item;
    }

    /**
     * Kind 4 slots: the registry, then the id, then the consumer run after removal.
     */
    public SwitchFunction(SelectionRegistry registry, ItemId id, Consumer2 next) {
        super(1);
        this.kind = 4;
        this.first = registry;
        this.second = id;
        this.third = (AbstractSupplier) next;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
