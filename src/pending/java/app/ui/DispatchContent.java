/*
 * Packs the arguments of one of four composable calls into a single function object and replays
 * them when invoked with a Composer. Each constructor fixes mode and spreads its arguments over
 * the generic slots first to fifth plus body. invoke switches on mode, casts the slots back to
 * their types and calls the matching helper. The slot a value lands in differs per constructor, so
 * each constructor and its switch branch must change together or the casts fail at runtime.
 */
package app.ui;

import app.checkout.EventHandler;

import app.flow2.FlowHandler;

import app.payment3.FieldConfig;
import app.payment3.FieldState;

import app.sheet.di.ConfirmationUiState;
import app.sheet.di.SheetHelpers;

import app.signup.ui.UiHelpers;

import kotlin.jvm.functions.Function1;

public final class DispatchContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 calls ProvideDialogViewModel, 1 calls FieldRenderer.render and 2 calls Logger2.bindFlow;
     * 3, and any other value, falls to showSheet.
     */
    public final int mode;
    /**
     * Generic slots that every constructor fills; their runtime type depends on which constructor
     * ran, and the casts in invoke assume that pairing.
     */
    public final Object first;
    public final Object second;
    public final kotlin.jvm.functions.Function0<Object> body;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Mode 0: the settings and the four callbacks fill first to fifth in argument order.
     */
    public DispatchContent(config.AppSettings appSettings, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, kotlin.jvm.functions.Function0<Object> body, int flags) {
        this.mode = 0;
        this.first = appSettings;
        this.second = firstCallback;
        this.third = secondCallback;
        this.fourth = thirdCallback;
        this.fifth = fourthCallback;
        this.body = body;
    }

    /**
     * Mode 2: the callback goes into second rather than fifth, while the two field states, the
     * config and the flow handler take first, fourth, third and fifth; invoke reads them back from
     * these same slots.
     */
    public DispatchContent(FieldState fieldState, FieldConfig fieldConfig, FieldState secondFieldState, FlowHandler flowHandler, kotlin.jvm.functions.Function0<Object> body, Function1 flowCallback, int flags) {
        this.mode = 2;
        this.first = fieldState;
        this.third = fieldConfig;
        this.fourth = secondFieldState;
        this.fifth = flowHandler;
        this.body = body;
        this.second = flowCallback;
    }

    /**
     * Mode 1: the trailing action function goes into fifth, while body keeps the other function.
     */
    public DispatchContent(String firstText, String secondText, inputs.InputState inputState, texts.TextValue textValue, kotlin.jvm.functions.Function0<Object> body, kotlin.jvm.functions.Function0<Object> action, int flags) {
        this.mode = 1;
        this.first = firstText;
        this.second = secondText;
        this.third = inputState;
        this.fourth = textValue;
        this.body = body;
        this.fifth = action;
    }

    /**
     * Mode 3: sheetAction lands in third and dismissAction in fifth, with the confirmation state
     * between them in fourth.
     */
    public DispatchContent(EventHandler eventHandler, errors.ErrorReporter errorReporter, kotlin.jvm.functions.Function0<Object> body, kotlin.jvm.functions.Function0<Object> sheetAction, ConfirmationUiState confirmationUiState, kotlin.jvm.functions.Function0<Object> dismissAction, int flags) {
        this.mode = 3;
        this.first = eventHandler;
        this.second = errorReporter;
        this.body = body;
        this.third = sheetAction;
        this.fourth = confirmationUiState;
        this.fifth = dismissAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // There is no case 3, so mode 3 reaches default; a new mode added here needs its own case
        // placed before default, or it would be cast as sheet data.
        switch (this.mode) {
            case 0:
                config.AppSettings appSettings = (config.AppSettings) this.first;
                Function1 firstCallback = (Function1) this.second;
                Function1 secondCallback = (Function1) this.third;
                Function1 thirdCallback = (Function1) this.fourth;
                Function1 fourthCallback = (Function1) this.fifth;
                runtime.Composer dialogComposer = (runtime.Composer) composerObject;
                ((Number) changedObject).intValue();
                // Modes 0, 1 and 3 pass 1 to ChangedFlags.update, while mode 2 passes 585.
                int dialogFlags = runtime.ChangedFlags.update(1);
                UiHelpers.ProvideDialogViewModel(appSettings, firstCallback, secondCallback, thirdCallback, fourthCallback, this.body, dialogComposer, dialogFlags);
                break;
            case 1:
                String firstText = (String) this.first;
                String secondText = (String) this.second;
                inputs.InputState inputState = (inputs.InputState) this.third;
                texts.TextValue textValue = (texts.TextValue) this.fourth;
                kotlin.jvm.functions.Function0<Object> action = (kotlin.jvm.functions.Function0<Object>) this.fifth;
                runtime.Composer fieldComposer = (runtime.Composer) composerObject;
                ((Number) changedObject).intValue();
                int fieldFlags = runtime.ChangedFlags.update(1);
                fields.FieldRenderer.render(firstText, secondText, inputState, textValue, this.body, action, fieldComposer, fieldFlags);
                break;
            case 2:
                FieldState fieldState = (FieldState) this.first;
                FieldConfig fieldConfig = (FieldConfig) this.third;
                FieldState secondFieldState = (FieldState) this.fourth;
                FlowHandler flowHandler = (FlowHandler) this.fifth;
                Function1 flowCallback = (Function1) this.second;
                runtime.Composer flowComposer = (runtime.Composer) composerObject;
                ((Number) changedObject).intValue();
                int flowFlags = runtime.ChangedFlags.update(585);
                // body goes fifth in this call, between the flow handler and the callback,
                // following bindFlow's parameter order rather than the slot order.
                widgets.Logger2.bindFlow(fieldState, fieldConfig, secondFieldState, flowHandler, this.body, flowCallback, flowComposer, flowFlags);
                break;
            default:
                EventHandler eventHandler = (EventHandler) this.first;
                errors.ErrorReporter errorReporter = (errors.ErrorReporter) this.second;
                kotlin.jvm.functions.Function0<Object> sheetAction = (kotlin.jvm.functions.Function0<Object>) this.third;
                ConfirmationUiState confirmationUiState = (ConfirmationUiState) this.fourth;
                kotlin.jvm.functions.Function0<Object> dismissAction = (kotlin.jvm.functions.Function0<Object>) this.fifth;
                runtime.Composer sheetComposer = (runtime.Composer) composerObject;
                ((Number) changedObject).intValue();
                int sheetFlags = runtime.ChangedFlags.update(1);
                // body is passed third here, ahead of sheetAction, even though it is stored in its
                // own field.
                SheetHelpers.showSheet(eventHandler, errorReporter, this.body, sheetAction, confirmationUiState, dismissAction, sheetComposer, sheetFlags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
