/*
 * Lets the user pick one color and one size from a product's SKUs and reports the matching SKU.
 * setData turns the flat SKU list into two dense grids keyed by list position,
 * colorSkuMap[color][size] and sizeSkuMap[size][color], and fills absent combinations with
 * zero-stock placeholders. It then adds one chip per color and per size to two FlowLayouts, colors
 * first, because the size pass reads the selectedColor the color pass may set. A click toggles one
 * dimension, regrades which chips of the other dimension are in stock, recomputes SkuInfo from
 * selectedColor and selectedSize, and calls the listener.
 */
package com.teldanex.icy.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel;

import app.binding.adapters.BindingAdapters;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkuLayoutView extends LinearLayout {
    public FlowLayout colorLayout;
    public FlowLayout sizeLayout;

    /**
     *     颜色对应的sku
     */
    public Map<Integer,List<GoodsSKUModel>> colorSkuMap;

    /**
     *      尺码对应的sku
     */
    public Map<Integer,List<GoodsSKUModel>> sizeSkuMap;
    /**
     * Index 0 holds the default image and index i + 1 the image of color i, which is why SkuInfo
     * adds one to selectedColor.
     */
    public ArrayList<String> images = new ArrayList<>();
    // 通知文本，作为颜色列表的最后一项展示
    public String notice;
    /**
     * Only the single-color auto-select in addColorItems sets this to true, so that auto-select
     * fires once; a caller can preset it through the setter to skip it.
     */
    public boolean hasSelectColor;
    public boolean hasSelectSize;
    public int selectedColor = -1;    //color position 即操作flowlayout child的position
    public int selectedSize = -1;   // size position 即操作flowlayout child的position
    /**
     * Created on the first setData and kept afterwards; its update reads the current selection
     * indices.
     */
    public SkuInfo skuInfo;
    public SkuSelectListener skuSelectListener;

    public SkuLayoutView(Context context) {
        super(context);
        init();
    }

    public SkuInfo getSkuInfo() {
        return skuInfo;
    }

    public final void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_sku_select,this);
        colorLayout = (FlowLayout) rootView.findViewById(R.id.color_select_layout);
        sizeLayout = (FlowLayout) rootView.findViewById(R.id.size_select_layout);
    }

    /**
     * @param skuList          原始sku列表
     * @param colorList        颜色集合 （无重复项）
     * @param sizeList         尺码集合 （无重复项）
     * @param defaultImage     默认图
     * @param defaultColor     默认选中颜色
     * @param defaultSize      默认选中尺码
     * @param info      info 通知
     */
    public void setData(List<GoodsSKUModel> skuList,List<String> colorList,List<String> sizeList,
                        String defaultImage,String defaultColor,String defaultSize,String info){
        // Both grids are built before any chip is added, since addColorItems and addSizeItems
        // index into them. colorList and sizeList entries must be non-null because equals is
        // called on them.
        colorSkuMap = buildColorSkus(skuList, colorList, sizeList);
        sizeSkuMap = buildSizeSkus(skuList, sizeList, colorList);
        this.notice = info;
        images.clear();
        // Cleared and refilled so the default image sits at index 0 before addColorItems appends
        // one image per color.
        images.add(defaultImage);
        addColorItems(colorSkuMap,defaultColor);
        addSizeItems(sizeSkuMap, defaultSize);
        if(skuInfo == null){
            skuInfo =  new SkuInfo();
        }
        // Runs after the chips are added, so the tip and sku reflect any default color and size
        // chosen while adding them.
        skuInfo.update();
    }
    public void setHasSelectColor(boolean hasSelectColor) {
        this.hasSelectColor = hasSelectColor;
    }
    public void setHasSelectSize(boolean hasSelectSize) {
        this.hasSelectSize = hasSelectSize;
    }
    public void setSkuSelectListener(SkuSelectListener skuSelectListener){
        this.skuSelectListener = skuSelectListener;
    }

    /**
     *  构建 颜色列表对应的sku 列表 无货的也构建进去
     * @param skuList   原始sku列表
     * @param colorList 颜色列表  无重复
     * @param sizeList 尺码列表  无重复
     */
    public final Map<Integer,List<GoodsSKUModel>> buildColorSkus(List<GoodsSKUModel> skuList,List<String> colorList,List<String> sizeList){
        // Two passes: tempMap1 groups the SKUs by color index, then each group is reordered along
        // sizeList, so every row has exactly sizeList.size() entries and column j is size j.
        // Example: colors [Red, Blue], sizes [S, M], SKUs Red/S stock 3 and Blue/M stock 1 give
        // row 0 = [Red/S(3), placeholder Red/M(0)] and row 1 = [placeholder Blue/S(0), Blue/M(1)].
        Map<Integer,List<GoodsSKUModel>> result = new HashMap<>();
        Map<Integer,List<GoodsSKUModel>> tempMap1 = new HashMap<>();
        for (int i = 0; i < colorList.size(); i++) {
            List<GoodsSKUModel> colorSkus = new ArrayList<>();
            String color = colorList.get(i);
            for (int j = 0; j < skuList.size(); j++) {
                if(color.equals(skuList.get(j).getColor())){
                    colorSkus.add(skuList.get(j));
                }
            }
            tempMap1.put(i,colorSkus);
        }

        // Keys run from 0 to colorList.size() - 1, so the key count doubles as the row bound.
        for (int i = 0; i < tempMap1.keySet().size(); i++) {
            List<GoodsSKUModel> list = new ArrayList<>();
            List<GoodsSKUModel> myList = tempMap1.get(i);
            for (int j = 0; j < sizeList.size(); j++) {
                boolean f = false;
                String size = sizeList.get(j);
                for (int k = 0; k < myList.size(); k++) {
                    if(size.equals(myList.get(k).getSize())){
                        list.add(myList.get(k));
                        f = true;
                        // If several SKUs share one color and size, only the first in skuList is
                        // kept.
                        break;
                    }
                }
                if(!f){   // 这个sku不存在
                    // Zero stock makes every stock check treat this combination as unavailable.
                    GoodsSKUModel sku = new GoodsSKUModel();
                    sku.setSize(size);
                    sku.setColor(colorList.get(i));
                    sku.setStock(0);
                    list.add(sku);
                }
            }
            result.put(i,list);
        }
        return result;
    }

    /**
     * Mirror of buildColorSkus with the axes swapped: row i is size i and column j is color j.
     * refreshStock relies on this transposed layout to read one column for a selected color.
     */
    public final Map<Integer,List<GoodsSKUModel>> buildSizeSkus(List<GoodsSKUModel> skuList,List<String> sizeList,List<String> colorList){
        Map<Integer,List<GoodsSKUModel>> result = new HashMap<>();
        Map<Integer,List<GoodsSKUModel>> tempMap = new HashMap<>();
        for (int i = 0; i < sizeList.size(); i++) {
            List<GoodsSKUModel> sizeSkus = new ArrayList<>();
            String size = sizeList.get(i);
            for (int j = 0; j < skuList.size(); j++) {
                if(size.equals(skuList.get(j).getSize())){
                    sizeSkus.add(skuList.get(j));
                }
            }
            tempMap.put(i,sizeSkus);
        }

        for (int i = 0; i < tempMap.keySet().size(); i++) {
            List<GoodsSKUModel> list = new ArrayList<>();
            List<GoodsSKUModel> myList = tempMap.get(i);
            for (int j = 0; j < colorList.size(); j++) {
                boolean f = false;
                String color = colorList.get(j);
                for (int k = 0; k < myList.size(); k++) {
                    if(color.equals(myList.get(k).getColor())){
                        list.add(myList.get(k));
                        f = true;
                        break;
                    }
                }
                if(!f){   // 这个sku不存在
                    GoodsSKUModel sku = new GoodsSKUModel();
                    sku.setColor(color);
                    sku.setSize(sizeList.get(i));
                    sku.setStock(0);
                    list.add(sku);
                }
            }
            result.put(i,list);
        }
        return result;
    }

    public SkuLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SkuLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 添加颜色选项，只有一种颜色时默认选中
     */
    public final void addColorItems(Map<Integer,List<GoodsSKUModel>> itemMap,String select){
        // Needs at least one size, since get(0) of each row gives the label and image. That image
        // comes from the first SKU in the row that has one.
        for (int i = 0; i < itemMap.keySet().size(); i++) {
            boolean has = false;
            // Starts with the first entry's image, then takes the first non-empty one in the row,
            // so a color gets an image if any of its SKUs carries one.
            String image = itemMap.get(i).get(0).getImage();
            for (GoodsSKUModel m : itemMap.get(i)) {
                if (!TextUtils.isEmpty(m.getImage())) {
                    image = m.getImage();
                    break;
                }
            }
            // Appended in color order, which keeps image i + 1 aligned with chip i.
            images.add(image);    //  image  列表

            // Every entry in a row carries that row's color, so entry 0 names the chip; 60 is the
            // minimum width in dp.
            TextView tv = createOptionView(itemMap.get(i).get(0).getColor(), 60);
            colorLayout.addView(tv);

            // All entries share one color, so the first in-stock entry is enough to mark the color
            // available and to test both defaults before breaking out.
            for (int j = 0; j < itemMap.get(i).size(); j++) {   // checked  sku
                if (itemMap.get(i).get(j).getStock() > 0) {
                    has = true;  //有货
                    //默认选中的颜色 以及传入的默认颜色
                    if(!hasSelectColor && itemMap.size() == 1){
                        hasSelectColor = true;
                        selectedColor = i;
                        setItemState(colorLayout.getChildAt(i),1);
                    }
                    // A default color is applied only if that color has at least one size in
                    // stock; with a single color, this and the auto-select above pick the same
                    // chip.
                    if(!TextUtils.isEmpty(select)){
                        if(itemMap.get(i).get(j).getColor().equals(select)){
                            selectedColor = i;
                            setItemState(colorLayout.getChildAt(i),1);
                        }
                    }
                    break;
                }
            }
            final int position = i;
            // The activated flag is read before toggling. An activated chip is toggled, and the
            // refreshed skuInfo is reported with true. A deactivated chip changes no state;
            // instead it reports the SKU for this color and the selected size, or skuInfo if no
            // size is chosen, with false.
            tv.setOnClickListener((View v) -> {
                boolean selected = colorLayout.getChildAt(position).isActivated();   // 点击的色块
                toggleSelection(colorLayout, position, 4, selected);  //刷新颜色列表

                if(skuSelectListener != null){
                    if(selected){
                        skuSelectListener.onSkuSelected(skuInfo,true);
                    }else{
                        SkuInfo si = null;
                        if(selectedSize >= 0){   // 如果尺码有选中  选中该颜色下对应此尺码的sku
                            // Row is the clicked color and column the selected size, so this can
                            // be a zero-stock placeholder.
                            GoodsSKUModel s = colorSkuMap.get(position).get(selectedSize);
                            si = new SkuInfo();
                            si.sku = s;
                        }
                        skuSelectListener.onSkuSelected(si == null ? skuInfo : si,false);
                    }
                }
            });
            // The chip stays clickable, but its deactivated state makes toggleSelection ignore it.
            if(!has){
                setItemState(colorLayout.getChildAt(i),3);
            }
        }

        // 通知作为颜色列表的最后一项展示，固定背景色和字体颜色
        if(!TextUtils.isEmpty(notice)){
            TextView tv = new TextView(getContext());
            tv.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.clr_notice_bk));
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.clr_notice_tv));
            tv.setText(notice);
            int padding = (int) (getContext().getResources().getDimension(R.dimen.x30));
            int height = (int) (getContext().getResources().getDimension(R.dimen.y78));
            tv.setHeight(height);
            tv.setMinHeight(height);
            tv.setPadding(padding, 0, padding, 0);
            tv.setTextSize(14);
            tv.setMinWidth(ScreenUtils.dpToPx(60));
            tv.setIncludeFontPadding(false);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);

            tv.setActivated(false);
            BindingAdapters.setTextStyle(tv, "bold");
            ViewGroup.LayoutParams vparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            vparams.height = height;
            tv.setLayoutParams(vparams);
            colorLayout.addView(tv);
        }
    }

    public final void addSizeItems(Map<Integer,List<GoodsSKUModel>> map,String select){
        for (int i = 0; i < map.keySet().size(); i++) {
            // Sizes use a 25 dp minimum width; entry 0 of each row carries that row's size.
            TextView tv = createOptionView(map.get(i).get(0).getSize(), 25);
            sizeLayout.addView(tv);
            final int position = i;
            // Same contract as the color listener with the axes swapped: a deactivated size chip
            // reports the SKU for this size and the selected color.
            tv.setOnClickListener((View v) -> {
                boolean selected = sizeLayout.getChildAt(position).isActivated();
                toggleSelection(sizeLayout, position, 5, selected);
                if(skuSelectListener != null){
                    if(selected){
                        skuSelectListener.onSkuSelected(skuInfo,true);
                    }else{
                        SkuInfo si = null;
                        if(selectedColor >= 0){
                            List<GoodsSKUModel> l = map.get(position);
                            GoodsSKUModel s = l.get( selectedColor < 0 ? 0 : selectedColor);
                            si = new SkuInfo();
                            si.sku = s;
                        }
                        skuSelectListener.onSkuSelected(si == null ? skuInfo : si,false);
                    }
                }
            });
            // When a color was picked while adding colors, each size is graded against that
            // color's column. Example: sizes [S, M, L], stock [0, 2, 5] for that color, default L.
            // S is disabled, M is auto-selected as the first in stock, then L matches the default,
            // so M drops to state 2 and selectedSize becomes 2.
            if(selectedColor != -1){         //已选颜色  按该颜色刷新size列表
                if(!hasSelectSize && map.get(i).get(selectedColor).getStock() > 0 ){  // 该颜色下的 有货的第一个尺码  选中  此前颜色size都没选中
                    hasSelectSize = true;
                    selectedSize = i;
                    setItemState(sizeLayout.getChildAt(i),1);
                }else if(!TextUtils.isEmpty(select) && map.get(i).get(selectedColor).getStock() >0 &&
                        map.get(i).get(selectedColor).getSize().equals(select)){  //有货 匹配到当前 选择的尺码size
                    if (selectedSize != -1) {
                        setItemState(sizeLayout.getChildAt(selectedSize), 2);
                    }
                    selectedSize = i;
                    setItemState(sizeLayout.getChildAt(i),1);
                }else if(map.get(i).get(selectedColor).getStock() <= 0){   //无货  设置为 disabled
                    setItemState(sizeLayout.getChildAt(i),3);
                }
            }else{
                // Without a color, a size is disabled only when no color has it in stock.
                boolean inStock = false;
                for (GoodsSKUModel m : map.get(i)) {
                    if (m.getStock() > 0) {
                        inStock = true;
                        break;
                    }
                }
                if(!inStock){   //无货  设置为 disabled
                    setItemState(sizeLayout.getChildAt(i),3);
                }
            }
        }
    }

    /**
     * Chips start activated and unselected, which setItemState treats as available; the text color
     * comes from a color state list.
     */
    public final TextView createOptionView(String optionText, int dpWidth) {
        TextView tv = new TextView(getContext());
        tv.setText(optionText);
        int padding = (int) (getContext().getResources().getDimension(R.dimen.x30));
        int height = (int) (getContext().getResources().getDimension(R.dimen.y78));
        tv.setHeight(height);
        tv.setMinHeight(height);
        tv.setMinimumHeight(height);
        tv.setMinimumWidth((int) (getContext().getResources().getDimension(R.dimen.y86)));
        tv.setMinWidth((int) (getContext().getResources().getDimension(R.dimen.y86)));
        tv.setPadding(padding, 0, padding, 0);
        tv.setTextSize(14);
        // Replaces the TextView minimum width set from y86 above, so the dp argument decides it.
        tv.setMinWidth(ScreenUtils.dpToPx(dpWidth));
        tv.setIncludeFontPadding(false);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.drawable.bg_sku_option);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(getContext().getResources().getColorStateList(R.color.selector_sku_text));
        tv.setActivated(true);
        BindingAdapters.setTextStyle(tv, "bold");
        ViewGroup.LayoutParams vparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        vparams.height = height;
        tv.setLayoutParams(vparams);
        return tv;
    }

    /**
     * 点击颜色(flag 4) 或者尺码(flag 5)
     * （1） 选择之后 如果有记录的position  selected  且相等 再点击应该是取消选择
     * （2） 选中  记录此的position
     * （3） 刷新另一个维度的有货无货状态  更新sku信息
     */
    public final void toggleSelection(FlowLayout flowLayout, int position, int flag, boolean preState) {
        Map<Integer,List<GoodsSKUModel>>  map = null;
        FlowLayout clickedLayout;
        int selected, origSelected;
        // Only an activated chip (state 1 or 2) changes the selection; a deactivated chip leaves
        // everything as it is.
        if(preState){  //可点击的选项才刷新
            if (flag == 4) {      //  点击颜色
                // Clicking a color regrades the size chips from sizeSkuMap, and clicking a size
                // regrades the color chips from colorSkuMap; origSelected is the other dimension's
                // current pick.
                selected = selectedColor;
                origSelected = selectedSize;
                map = sizeSkuMap;
                clickedLayout = sizeLayout;
            } else {        //点击尺码
                selected = selectedSize;
                origSelected = selectedColor;
                map = colorSkuMap;
                clickedLayout = colorLayout;
            }
            updateSelectionState(flowLayout, position, selected);    //更新选中状态
            // Clicking the chip that is already selected clears the selection. With selectedColor
            // 2, clicking color 2 stores -1, while clicking color 0 stores 0.
            int key = -1;            // 取消了
            if (selected != position) {
                key = position;            //选中的是SKU对应的key
            }
            if (flag == 4) {
                selectedColor = key;
            } else {
                selectedSize = key;
            }
            // Uses the new key, so a cleared selection regrades the other row by any stock at all
            // rather than by one column.
            refreshStock(clickedLayout, map, key, origSelected);

            //更新 skuInfo
            skuInfo.update();
        }
    }

    /**
     *      * 更新状态 选中或者未选中
     * @param flowLayout  被点击的flow
     * @param curSelect   SKU对应的key
     * @param preSelected 上一次选择的key
     */
    public final void updateSelectionState(FlowLayout flowLayout, int curSelect, int preSelected) {
        // Example: previous 1, click 3 gives chip 3 state 1 and chip 1 state 2; previous 3, click
        // 3 gives chip 3 state 2. Other chips are untouched, so deactivated ones stay deactivated.
        View thisOption;
        for (int i = 0; i < flowLayout.getChildCount(); ++i) {
            thisOption = flowLayout.getChildAt(i);
            if (curSelect == i) {
                if (preSelected != curSelect) {   //选中
                    setItemState(thisOption, 1);
                } else if (preSelected != -1) {   //取消掉
                    setItemState(thisOption, 2);
                } else {                        //还是选中
                    setItemState(thisOption, 1);
                }
            } else if (i == preSelected) {      //之前选中 现在 和此次点击无关
                setItemState(thisOption, 2);
            }
        }
    }

    /**
     * 刷新选择颜色或者选择尺码影响另外一个维度的  选中对应颜色后 对应size的stock  是否有货无货
     *
     * (1)有选中  暴露出选中对应sku的stock
     * (2) 没选中  暴露出所有其他sku的stock
     */
    public final void refreshStock(FlowLayout flowLayout, Map<Integer, List<GoodsSKUModel>> map, int selected, int origSelected) {
        boolean ha;
        // With a pick, only that column of each row counts. In the Red/Blue example, clicking Blue
        // disables size S (Blue/S stock 0) and makes size M available (Blue/M stock 1).
        if (selected != -1) {
            for (int i = 0; i < map.keySet().size(); i++) {
                if (map.get(i).get(selected).getStock() > 0 ) {  // 有货
                    if(origSelected != i){  //之前选中的也是有货的  不改变
                        setItemState(flowLayout.getChildAt(i), 2);
                    }
                } else {
                    setItemState(flowLayout.getChildAt(i), 3);

                }
            }
        } else {
            // With no pick, a row is available if any combination has stock, and disabled
            // otherwise.
            for (int i = 0; i < map.keySet().size(); i++) {   // 刷新每一列的所有颜色或者尺码
                ha = false;

                List<GoodsSKUModel> skuList = map.get(i);   //i取值范围代表着颜色或者尺码种类
                for (int j = 0; j < skuList.size(); j++) {
                    if (skuList.get(j).getStock() > 0 ) {   // 一个有货  就改成可选
                        ha = true;    //有货
                        if(origSelected != i){  //之前选中的也是有货的  不改变
                            setItemState(flowLayout.getChildAt(i), 2);
                        }
                        break;
                    }
                }
                if(!ha){  //没货
                    setItemState(flowLayout.getChildAt(i), 3);
                }
            }
        }
    }

    /**
     * State 3 clears only the activated flag and keeps the selected flag; any other value than 1,
     * 2 or 3 does nothing.
     */
    public final void setItemState(View item, int state) {
        switch (state) {
            case 1:             //选中
                item.setActivated(true);
                item.setSelected(true);
                break;
            case 2:               //未选中    有货
                item.setActivated(true);
                item.setSelected(false);
                break;
            case 3:                //未选中      无货
                item.setActivated(false);
                break;
        }
    }

    /**
     * Inner class, so it reads the outer view's current selection indices, images and colorSkuMap
     * directly.
     */
    public class SkuInfo {
        public boolean complete;  //color size
        public GoodsSKUModel sku;
        public String tip;     //errorMsg

        public SkuInfo(){
            complete = false;
        }

        /**
         * Color i maps to image i + 1; with no color picked, the default image at index 0 is
         * returned.
         */
        public String getSelectedImage() {
            return images.get(selectedColor == -1 ? 0 : selectedColor + 1);
        }

        public ArrayList<String> getImages() {
            return images;
        }

        public int getImageIndex() {
            return selectedColor == -1 ? 0 : selectedColor + 1;
        }

        public GoodsSKUModel getSku() {
            return sku;
        }

        public boolean isComplete() {
            return complete;
        }

        public String getTip() {
            return tip;
        }

        /**
         * An incomplete selection picks one of three tip strings, chosen by which index is still
         * -1; a complete one leaves tip as it was.
         */
        public void update(){
            complete = false;
            if(selectedSize == -1 && selectedColor == -1){
                tip = getContext().getString(R.string.sku_tip_all);
            }else if(selectedColor == -1){
                tip = getContext().getString(R.string.sku_tip_color);
            }else if(selectedSize == -1){
                tip = getContext().getString(R.string.sku_tip_size);
            }else{
                complete = true;
                // Row is color and column size, so this can be a zero-stock placeholder when the
                // pair has no real SKU.
                sku = colorSkuMap.get(selectedColor).get(selectedSize);
            }
            // sku is only replaced by a complete selection, so after a pick is cleared it keeps
            // the last complete SKU. Before any, it falls back to color 0, size 0, which needs at
            // least one color and one size.
            if(sku == null){
                sku = colorSkuMap.get(0).get(0);
            }
        }
    }

    public interface SkuSelectListener{
        /**
         * isClear is true after an activated chip was toggled, and false when a deactivated chip
         * was clicked and a candidate SKU or the current skuInfo is passed instead.
         */
        void onSkuSelected(SkuInfo skuInfo,boolean isClear);
    }
}
