/*
 * Asks the user to rate the app, first with three options and then, for two of them, a form with a
 * rating bar and a text box. Picking an option marks it as the only selected one. "Later" closes
 * at once, while the other two hide the options row, show the form and preset the rating and text.
 * Submit sends the integer rating and trimmed text through EvaluateApi while the host BaseActivity
 * shows a loading dialog. On success it stores a per-user flag and closes.
 */
package com.teldanex.icy.ui.page.evaluate;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.model.SuccessModel;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;
import com.teldanex.icy.util.UIUtils;

import app.api.ApiObserver;
import app.core.AppStorage;
import app.common.ui.recycler.DebouncedClickListener;
import app.main.core.ui.page.evaluate.EvaluateApi;

/**
 * EvaluateDialogFragment-app评价
 *
 */

public class EvaluateDialogFragment extends BaseDialogStub {


    /**
     * Created in initView, so any submit tap finds an instance.
     */
    public EvaluateApi evaluateApi;

    public TextView positiveOption;
    public TextView negativeOption;
    public TextView laterOption;
    /**
     * Shows the current length of the feedback text, refreshed after every change.
     */
    public TextView wordCountText;

    public LinearLayout optionsLayout;
    public LinearLayout feedbackLayout;
    public RatingBar ratingBar;
    public EditText contentInput;


    public static EvaluateDialogFragment newInstance() {
        return new EvaluateDialogFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_app_evaluate;
    }


    @Override
    public void initView(View view) {
        evaluateApi = new EvaluateApi();
        positiveOption = (TextView) view.findViewById(R.id.option_to_appstore);
        negativeOption = (TextView) view.findViewById(R.id.option_feedback);
        laterOption = (TextView) view.findViewById(R.id.option_later);
        wordCountText = (TextView) view.findViewById(R.id.tv_text_count);
        TextView submitButton = (TextView) view.findViewById(R.id.button_submit);
        contentInput = (EditText) view.findViewById(R.id.et_feedback_content);
        ratingBar = (RatingBar) view.findViewById(R.id.rating_bar);
        optionsLayout = (LinearLayout) view.findViewById(R.id.ll_options);
        feedbackLayout = (LinearLayout) view.findViewById(R.id.wrapper_feedback);

        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also runs on the setText calls in the option handlers, so the presets update the
                // count too.
                wordCountText.setText(getContext().getString(R.string.feedback_text_count, s.toString().length()));
            }
        });
        // Caps the feedback at 50 characters; TextView applies input filters to setText as well,
        // so the positive option's preset text is cut to 50 if it is longer.
        contentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});

        positiveOption.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                positiveOption.setSelected(true);
                negativeOption.setSelected(false);
                laterOption.setSelected(false);

                optionsLayout.setVisibility(View.GONE);
                feedbackLayout.setVisibility(View.VISIBLE);
                // The positive path presets five stars and a ready-made text, which the user can
                // still edit before submitting.
                ratingBar.setRating(5);
                contentInput.setText(getContext().getString(R.string.evaluate_tip_good_to_appstore));
            }
        });

        negativeOption.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                negativeOption.setSelected(true);
                positiveOption.setSelected(false);
                laterOption.setSelected(false);

                optionsLayout.setVisibility(View.GONE);
                feedbackLayout.setVisibility(View.VISIBLE);
                // The negative path presets one star and clears the text so the user writes their
                // own.
                ratingBar.setRating(1);
                contentInput.setText("");
            }
        });

        laterOption.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                laterOption.setSelected(true);
                positiveOption.setSelected(false);
                negativeOption.setSelected(false);

                EvaluateDialogFragment.this.dismiss();
            }
        });

        submitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                String content = contentInput.getText().toString().trim();
                // The cast truncates a fractional rating, e.g. 3.5 becomes 3, and the score is
                // sent in string form.
                int score = (int) ratingBar.getRating();
                ((BaseActivity) getActivity()).showLoadingDialog();
                evaluateApi.submit(String.valueOf(score), content, SuccessModel.class)
                        .subscribe(new ApiObserver<SuccessModel>() {
                            @Override
                            public void onNext(SuccessModel successModel) {
                                // If the fragment is no longer attached, the reply is dropped and
                                // the loading dialog is not dismissed here.
                                if (getActivity() == null) {
                                    return;
                                }
                                ((BaseActivity) getActivity()).dismissLoadingDialog();
                                super.onNext(successModel);
                                if (getContext() == null) {
                                    return;
                                }
                                // Only a success value of 1 counts; any other value shows the
                                // failure toast and leaves the form open for another try.
                                if (successModel.getSuccess() == 1) {
                                    UIUtils.showToast(getString(R.string.feedback_success));
                                    // The key is the user id plus _has_evaluate, so each user is
                                    // marked separately.
                                    AppStorage.getInstance().putBoolean(ICYApplication.getUserId() + "_has_evaluate", true);
                                    EvaluateDialogFragment.this.dismiss();
                                } else {
                                    UIUtils.showToast(getString(R.string.toast_feedback_fail));
                                }
                            }
                        });
            }
        });
    }


}
