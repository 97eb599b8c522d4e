/*
 * Holds the feedback form state: the email and content text plus an email-error resource id. These
 * are restored from the saved-state handle at construction and written back on every edit. Events
 * enter through i, which replaces the state by looping on stateFlow.l with a copy built from the
 * value just read, and sends one-off actions through g. Submitting checks the flags, the empty
 * content, an export command and the email, then launches a coroutine. k returns false only for
 * the two text-edit events.
 */
package unnamed;

import com.jalsalix.app.R;

import java.util.Locale;

public final class FeedbackViewModel extends BaseStateStore {
    public static final int $stable;
    public final u38 savedState;
    public final MeasureUnitRepository measureUnitRepository;

    static {
        $stable = 0;
    }

    public FeedbackViewModel(u38 savedState, MeasureUnitRepository measureUnitRepository) {
        savedState.getClass();
        measureUnitRepository.getClass();

        // Missing saved email or content falls back to "". A missing error id stays null.
        Object initialEmail = savedState.a("feedback_email_input");
        String email = initialEmail == null ? "" : ((String)initialEmail);
        String content = (String)savedState.a("feedback_content_input");
        content = content == null ? "" : content;
        Integer emailError = (Integer)savedState.a("feedback_email_error_res_id");

        super(new FeedbackState(email, content, emailError, false, false, false), "feature.profile");
        this.savedState = savedState;
        this.measureUnitRepository = measureUnitRepository;
    }

    @Override
    public final void i(Object object) {
        FeedbackState state;
        Object current;
        ChangeEvent event = (ChangeEvent)object;
        event.getClass();
        // For this close event, the dismiss action is sent only when flag e of the state is clear.
        boolean equals = event.equals(StateEvent.a);
        DismissAction dismissAction = DismissAction.a;
        gv8 stateFlow = this.c;
        if(equals) {
            if(!((FeedbackState)stateFlow.getValue()).e) {
                this.g(dismissAction);
            }

            return;
        }

        if(event instanceof EmailChanged) {
            // The edit goes through StringUtils.e0 with 64 before it is saved and shown. The saved
            // error id is cleared at the same time.
            String text = StringUtils.e0(0x40, ((EmailChanged)event).a);
            this.savedState.c(text, "feedback_email_input");
            this.savedState.c(null, "feedback_email_error_res_id");
            Object value;
            do {
                value = stateFlow.getValue();
                state = (FeedbackState)value;
                state.getClass();
            }
            while(!stateFlow.l(value, FeedbackState.a(state, text, null, null, false, false, false, 58)));

            return;
        }

        if(event instanceof ContentChanged) {
            // Content edits use StringUtils.e0 with 500. Mask 61 (0b111101) replaces only the
            // content field.
            String text = StringUtils.e0(500, ((ContentChanged)event).a);
            this.savedState.c(text, "feedback_content_input");
            do {
                current = stateFlow.getValue();
                state = (FeedbackState)current;
                state.getClass();
            }
            while(!stateFlow.l(current, FeedbackState.a(state, null, text, null, false, false, false, 61)));

            return;
        }

        if(event.equals(SubmitEvent.a)) {
            Integer emailError = R.string.profile_feedback_email_invalid_error;
            // Submit does nothing while flag d or flag e is already set, and it also does nothing
            // when the content is empty.
            if(!((FeedbackState)stateFlow.getValue()).d && !((FeedbackState)stateFlow.getValue()).e) {
                String email = ((FeedbackState)stateFlow.getValue()).a;
                String content = ((FeedbackState)stateFlow.getValue()).b;
                if(content.length() == 0) {
                    return;
                }

                String exportCommand = StringUtils.g0(content).toString();
                Locale locale = Locale.ROOT;
                locale.getClass();
                // The content is lowercased with Locale.ROOT so that the command match does not
                // depend on the device locale. Both the ASCII colon and the full-width colon forms
                // are accepted.
                exportCommand = exportCommand.toLowerCase(locale);
                exportCommand.getClass();
                // 输入导出指令时不提交反馈
                if(exportCommand.equals(":export") || exportCommand.equals("：export")) {
                    do {
                        current = stateFlow.getValue();
                        state = (FeedbackState)current;
                        state.getClass();
                    }
                    while(!stateFlow.l(current, FeedbackState.a(state, null, null, null, false, true, false, 47)));

                    this.g(ContextAction.a);
                    return;
                }

                // The email is validated only when PasswordPolicy.b(email) is non-empty. An
                // invalid email stores the error id in both the saved state and the state (mask 59
                // replaces only the error field), and submission stops.
                if(PasswordPolicy.b(email).length() > 0 && !PasswordPolicy.b.c(email)) {
                    this.savedState.c(emailError, "feedback_email_error_res_id");
                    Object value;
                    do {
                        value = stateFlow.getValue();
                        state = (FeedbackState)value;
                        state.getClass();
                    }
                    while(!stateFlow.l(value, FeedbackState.a(state, null, null, emailError, false, false, false, 59)));

                    return;
                }

                // When PasswordPolicy.a accepts the content, a ScopedTaskLambda of kind 10 is
                // launched instead, and the state is left unchanged.
                if(PasswordPolicy.a(content)) {
                    AppUtils2.launchWithStartDefaults(ScopeFactory.C(this), null, null, new ScopedTaskLambda(this, null, (byte)10), 3);
                    return;
                }

                do {
                    current = stateFlow.getValue();
                    state = (FeedbackState)current;
                    state.getClass();
                }
                while(!stateFlow.l(current, FeedbackState.a(state, null, null, null, true, false, false, 55)));

                AppUtils2.launchWithStartDefaults(ScopeFactory.C(this), null, null, new SuspendTaskRunner(this, email, content, null, (byte)6), 3);
                return;
            }

            return;
        }

        if(event instanceof SubmitResult) {
            boolean success = ((SubmitResult)event).a;
            // A result is ignored unless flag e is set. Flag e is then cleared with mask 47. A
            // failure shows the processing-failed toast, and a success does nothing more.
            if(!((FeedbackState)stateFlow.getValue()).e) {
                return;
            }

            do {
                current = stateFlow.getValue();
                state = (FeedbackState)current;
                state.getClass();
            }
            while(!stateFlow.l(current, FeedbackState.a(state, null, null, null, false, false, false, 47)));

            if(!success) {
                this.g(new ShowToastByRes2(R.string.common_processing_failed_title));
                return;
            }

            return;
        }

        // ClearEvent and DismissEvent both clear field f with mask 31 (0b011111). Only
        // DismissEvent also sends the dismiss action. Any other event reaches Unreachable.a().
        if(!event.equals(ClearEvent.a)) {
            if(event.equals(DismissEvent.a)) {
                do {
                    current = stateFlow.getValue();
                    state = (FeedbackState)current;
                    state.getClass();
                }
                while(!stateFlow.l(current, FeedbackState.a(state, null, null, null, false, false, false, 31)));

                this.g(dismissAction);
                return;
            }

            Unreachable.a();
            return;
        }

        do {
            current = stateFlow.getValue();
            state = (FeedbackState)current;
            state.getClass();
        }
        while(!stateFlow.l(current, FeedbackState.a(state, null, null, null, false, false, false, 31)));
    }

    @Override
    public final boolean k(Object object) {
        ChangeEvent event = (ChangeEvent)object;
        event.getClass();
        return !(event instanceof EmailChanged) && !(event instanceof ContentChanged);
    }
}
