/*
 * Draws a price progress bar from a data-binding layout whose text and progress values are the
 * observable fields held here. The constructors create those fields and then inflate the binding
 * with this object as its variable. setProgressBarData turns the start, end, middle and current
 * prices into formatted strings, integer progress values and 0–1 ratios. It moves guide views by
 * constraint bias and picks drawables from bargainStatus. It then posts a task that, after layout,
 * hides or shifts labels using measured widths read through the static read accessors.
 */
package com.teldanex.icy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.R;
import com.yourdream.common.utils.StringUtils;

import app.databinding.BargainProgressBinding;
import app.binding.adapters.BindingAdapters;
import app.util.ScreenUtils;

/**
 * 砍价进度Layout
 */
public final class BargainProgressBarLayout extends FrameLayout {
      
      /**
       * progress and max hold prices multiplied by maxValue and cast to int; both are written by
       * setProgressBarData.
       */
      public ObservableField<Integer> progress;
      
      public ObservableField<Integer> max;
      
      public ObservableField<String> startPrice;
      
      public ObservableField<String> currentBargainStatus;
      
      public ObservableField<String> middlePrice;
      
      public ObservableField<String> endPrice;
      
      /**
       * maxValue scales prices to integers for the bar; dotSize is a raw pixel threshold used in
       * the title overlap check, not a dp value.
       */
      public final int maxValue = 100;
      public final int dotSize = 10;
      
      public BargainProgressBinding mBinding;
      
      /**
       * Fractions of the start-to-end span: leftRatio for the current price, middleRatio for the
       * middle price; both are 0 when start equals end.
       */
      public double leftRatio;
      
      public double middleRatio;
      
      public int bargainStatus;
      
      /**
       * These static accessors let the posted Runnable reach private getters and fields; the
       * widths they return are 0 until layout has run.
       */
      public static final int readEndPriceWidth(BargainProgressBarLayout layout) {
            return layout.getEndPriceTvWidth();
      }
      
      public static final BargainProgressBinding readBinding(BargainProgressBarLayout layout) {
            return layout.mBinding;
      }
      
      public static final double readMiddleRatio(BargainProgressBarLayout layout) {
            return layout.middleRatio;
      }
      
      public static final int readDotSize(BargainProgressBarLayout layout) {
            return layout.dotSize;
      }
      
      public static final int readProgressBarWidth(BargainProgressBarLayout layout) {
            return layout.getProgressBarWidth();
      }
      
      public static final int readStartPriceWidth(BargainProgressBarLayout layout) {
            return layout.getStartPriceTvWidth();
      }
      
      private final int getEndPriceTvWidth() {
            return this.mBinding.priceText.getWidth();
      }
      
      private final int getProgressBarWidth() {
            return this.mBinding.progressBar.getWidth();
      }
      
      private final int getStartPriceTvWidth() {
            return this.mBinding.statusText.getWidth();
      }
      
      /**
       * False for status 1, 3 or 4 and true for any other value; it chooses between the two
       * drawable sets used in setProgressBarData.
       */
      public final boolean getViewIsEnable() {
            int status = this.bargainStatus;
            return status != 1 && status != 3 && status != 4;
      }
      
      /**
       * Example: start 100, end 20, middle 60 and current 80 give a total of 80, leftRatio 0.25,
       * middleRatio 0.5, max 8000 and progress 2000, so the bar shows 25%.
       */
      public final void setProgressBarData(double startValue, double endValue, double middleValue, double currentValue, int bargainStatus) {
            double totalValue = startValue - endValue;
            this.startPrice.set(String.format(this.getContext().getString(R.string.bargain_price_symbol), StringUtils.formatDecimal(startValue, 2)));
            this.middlePrice.set(String.format(this.getContext().getString(R.string.bargain_price_symbol), StringUtils.formatDecimal(middleValue, 2)));
            this.endPrice.set(String.format(this.getContext().getString(R.string.bargain_price_symbol), StringUtils.formatDecimal(endValue, 2)));
            // Equal start and end would make both divisions by zero, so both ratios are set to 0
            // instead; the posted task then hides the middle label and the second divider.
            if (totalValue == 0.0D) {
                  this.middleRatio = 0.0D;
                  this.leftRatio = this.middleRatio;
            } else {
                  this.leftRatio = (startValue - currentValue) / totalValue;
                  this.middleRatio = (startValue - middleValue) / totalValue;
            }
            
            this.applyProgressBias(this.leftRatio, this.middleRatio);
            // Multiplying by 100 keeps two decimals of price in the integer; the cast truncates
            // toward zero.
            int progress = (int) ((double) this.maxValue * totalValue);
            this.max.set(progress);
            this.progress.set((int) ((double) this.maxValue * (startValue - currentValue)));
            // Stored before the drawable choice below, because getViewIsEnable reads this field.
            this.bargainStatus = bargainStatus;
            View dotView;
            // The bar, icon, title background and third divider each take the drawable for the
            // current status.
            if (this.getViewIsEnable()) {
                  BargainProgressBarLayout.readBinding(this).progressBar.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.drawable_007c));
                  BargainProgressBarLayout.readBinding(this).iconImage.setImageResource(R.drawable.drawable_0149);
                  BargainProgressBarLayout.readBinding(this).titleText.setBackgroundResource(R.drawable.drawable_01d5);
                  dotView = BargainProgressBarLayout.readBinding(this).thirdDivider;
                  dotView.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.drawable_0079));
            } else {
                 
                  BargainProgressBarLayout.readBinding(this).progressBar.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.drawable_007d));
                  BargainProgressBarLayout.readBinding(this).titleText.setBackgroundResource(R.drawable.drawable_01d3);
                  BargainProgressBarLayout.readBinding(this).iconImage.setImageResource(R.drawable.drawable_014a);
                  dotView = BargainProgressBarLayout.readBinding(this).thirdDivider;
                  dotView.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.drawable_0077));
            }
            
            // Exact double comparison. Only when current equals end does the first divider take
            // the status drawable and the status text show the success string. Otherwise the text
            // shows the amount cut so far, start minus current, to two decimals.
            if (currentValue == endValue) {
                  if (this.getViewIsEnable()) {
                        dotView = BargainProgressBarLayout.readBinding(this).firstDivider;
                        dotView.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.drawable_0079));
                  } else {
                        dotView = BargainProgressBarLayout.readBinding(this).firstDivider;
                        dotView.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.drawable_0077));
                  }
                  
                  currentBargainStatus.set( this.getContext().getString(R.string.bargain_success));
            } else {
                  this.currentBargainStatus .set(String.format(this.getContext().getString(R.string.bargain_chop_price), StringUtils.formatDecimal(startValue - currentValue, 2)));
                  dotView = BargainProgressBarLayout.readBinding(this).firstDivider;
                  dotView.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.drawable_0078));
            }
            
            // The second divider takes the status drawable once current is below middle, and the
            // fixed drawable otherwise.
            if (currentValue < middleValue) {
                  
                  if (this.getViewIsEnable()) {
                        dotView = BargainProgressBarLayout.readBinding(this).secondDivider;
                        dotView.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.drawable_0079));
                  } else {
                        dotView = BargainProgressBarLayout.readBinding(this).secondDivider;
                        dotView.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.drawable_0077));
                  }
            } else {
                  
                  dotView = BargainProgressBarLayout.readBinding(this).secondDivider;
                  dotView.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.drawable_0078));
            }
            
            // Makes the binding re-read every bound value. Work that depends on measured widths is
            // then posted so it runs after the next layout pass, when getWidth no longer returns
            // 0.
            BargainProgressBarLayout.readBinding(this).notifyChange();
            BargainProgressBarLayout.readBinding(this).contentLayout.post(new Runnable() {
                  public final void run() {
                        int distance;
                        View targetView;
                        // A middleRatio of 0 means the middle price equals start, or start equals
                        // end; in that case the middle label and the second divider are hidden.
                        if (BargainProgressBarLayout.readMiddleRatio(BargainProgressBarLayout.this) == 0.0D) {
                              targetView = BargainProgressBarLayout.readBinding(BargainProgressBarLayout.this).priceTitleText;
                              targetView.setVisibility(View.GONE);
                              
                              targetView = BargainProgressBarLayout.readBinding(BargainProgressBarLayout.this).secondDivider;
                              targetView.setVisibility(View.GONE);
                        } else if (BargainProgressBarLayout.readMiddleRatio(BargainProgressBarLayout.this) < 0.5D) {
                              targetView = BargainProgressBarLayout.readBinding(BargainProgressBarLayout.this).priceTitleText;
                              targetView.setVisibility(View.VISIBLE);
                              
                              targetView = BargainProgressBarLayout.readBinding(BargainProgressBarLayout.this).secondDivider;
                              targetView.setVisibility(View.VISIBLE);
                              // If the middle dot's pixel offset from the left is smaller than
                              // statusText's width, the label is pushed right. Example: a 600px
                              // bar, ratio 0.1 and a 100px statusText give 60 < 100, so the left
                              // margin becomes 220.
                              if ((double) BargainProgressBarLayout.readProgressBarWidth(BargainProgressBarLayout.this) * BargainProgressBarLayout.readMiddleRatio(BargainProgressBarLayout.this) < (double) BargainProgressBarLayout.readStartPriceWidth(BargainProgressBarLayout.this)) {
                                    BindingAdapters.setLeftMargin(BargainProgressBarLayout.readBinding(BargainProgressBarLayout.this).priceTitleText, 2 * BargainProgressBarLayout.readStartPriceWidth(BargainProgressBarLayout.this) + 20);
                              }
                        } else {
                              targetView = BargainProgressBarLayout.readBinding(BargainProgressBarLayout.this).priceTitleText;
                              targetView.setVisibility(View.VISIBLE);
                              
                              targetView = BargainProgressBarLayout.readBinding(BargainProgressBarLayout.this).secondDivider;
                              targetView.setVisibility(View.VISIBLE);
                              // Mirror of the case above, measured from the right end: the space
                              // right of the middle dot is compared with priceText's width, and
                              // the right margin becomes twice that width plus 20.
                              if ((1D - BargainProgressBarLayout.readMiddleRatio(BargainProgressBarLayout.this)) * (double) BargainProgressBarLayout.readProgressBarWidth(BargainProgressBarLayout.this) <  (double) BargainProgressBarLayout.readEndPriceWidth(BargainProgressBarLayout.this)) {
                                    BindingAdapters.setRightMargin(BargainProgressBarLayout.readBinding(BargainProgressBarLayout.this).priceTitleText, 2 * BargainProgressBarLayout.readEndPriceWidth(BargainProgressBarLayout.this) + 20);
                                 
                              }
                        }
                     
                        // distance is how far titleText's right edge lies past the screen's right
                        // edge, and is negative when the edge is inside. Example: right 1075 on a
                        // 1080px screen gives -5, which is above -10, so the right margin becomes
                        // 10.
                        targetView = BargainProgressBarLayout.readBinding(BargainProgressBarLayout.this).titleText;
                        distance = targetView.getRight() - ScreenUtils.getScreenWidth();
                        if (distance > -BargainProgressBarLayout.readDotSize(BargainProgressBarLayout.this)) {
                              BindingAdapters.setRightMargin(BargainProgressBarLayout.readBinding(BargainProgressBarLayout.this).titleText, 2 * distance + 20);
                        }
                     
                  }
            
            });
            
      }
      
      public final ObservableField<Integer> getProgress() {
            return this.progress;
      }
      
      public final ObservableField<Integer> getMax() {
            return this.max;
      }
      
      public final ObservableField<String> getStartPrice() {
            return this.startPrice;
      }
      
      /**
       * These setters replace the field object itself; setProgressBarData writes into whichever
       * instance is current at the time.
       */
      public final void setStartPrice(ObservableField<String> startPrice) {
            this.startPrice = startPrice;
      }
      
      public final ObservableField<String> getCurrentBargainStatus() {
            return this.currentBargainStatus;
      }
      
      public final void setCurrentBargainStatus(ObservableField<String> currentBargainStatus) {
            this.currentBargainStatus = currentBargainStatus;
      }
      
      public final ObservableField<String> getMiddlePrice() {
            return this.middlePrice;
      }
      
      public final void setMiddlePrice(ObservableField<String> middlePrice) {
            this.middlePrice = middlePrice;
      }
      
      public final ObservableField<String> getEndPrice() {
            return this.endPrice;
      }
      
      public final void setEndPrice(ObservableField<String> endPrice) {
            this.endPrice = endPrice;
      }
      
      /**
       * Inflates without attaching and then adds the root explicitly; setProgressBarLayout exposes
       * this object to the layout's binding expressions.
       */
      public final void initBinding(Context context) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bargain_progressbar_layout, this, false);
            this.mBinding = (BargainProgressBinding) binding;
            this.mBinding.setProgressBarLayout(this);
            this.addView(this.mBinding.getRoot());
      }
      
      public final int getBargainStatus() {
            return this.bargainStatus;
      }
      
      public final void setBargainStatus(int bargainStatus) {
            this.bargainStatus = bargainStatus;
      }
      
      public final void setMax(ObservableField<Integer> max) {
            this.max = max;
      }
      
      public final void setProgress(ObservableField<Integer> progress) {
            this.progress = progress;
      }
      
      /**
       * The observable fields are created before initBinding, so they already exist when the
       * binding reads them; the shorter constructors delegate here.
       */
      public BargainProgressBarLayout(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            this.progress = new ObservableField(0);
            this.max = new ObservableField(0);
            this.currentBargainStatus = new ObservableField("");
            this.startPrice = new ObservableField("");
            this.middlePrice = new ObservableField("");
            this.endPrice = new ObservableField("");
            this.initBinding(context);
      }
      
      /**
       * Copies contentLayout's current constraints, changes only two horizontal biases, and
       * applies them back. A bias places a view between its horizontal constraints, so the ratios
       * stay in the 0–1 range only while current and middle lie between end and start.
       */
      public final void applyProgressBias(double leftRatio, double middleRatio) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(this.mBinding.contentLayout);
            constraintSet.setHorizontalBias(R.id.priceGuideLine1, (float) leftRatio);
            constraintSet.setHorizontalBias(R.id.middlePriceDotView, (float) middleRatio);
            constraintSet.applyTo(this.mBinding.contentLayout);
      }
      
      public BargainProgressBarLayout(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
      }
      
      public BargainProgressBarLayout(Context context) {
            this(context, (AttributeSet) null, 0);
      }
}
