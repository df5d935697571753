/*
 * Shows a full-width, list-style sheet dialog: a vertical RecyclerView of string items, a divider
 * decoration and a cancel view, and a tap on the root view also dismisses. The inherited
 * onCreateView calls initViews and then bindListeners, so the list and the cancel view exist
 * before the cancel listener is attached. onViewCreated then builds the adapter from the argument
 * bundle, passing an item array, a selected position and a highlight colour.
 */
package com.fenrelor.wzgame.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrelor.game.R;

import java.util.Arrays;
import java.util.List;

import unnamed.DismissClickListener;
import unnamed.SheetDismissListener;
import unnamed.SheetDividerDecoration;
import unnamed.SheetItemAdapter;

public class SheetStyleDialogFragment extends TTAlertStyleDialogFragment implements View.OnClickListener {
    public RecyclerView itemList;
    public TextView cancelView;

    @Override
    public int getLayoutResId() {
        // A positive "LayoutResId" argument replaces the default sheet layout. A missing key or
        // zero keeps the default.
        if (getArguments() != null) {
            int layoutId = getArguments().getInt("LayoutResId", 0);
            if (layoutId > 0) {
                return layoutId;
            }
        }
        return R.layout.dialog_sheet_style;
    }

    @Override
    public void bindListeners() {
        cancelView.setOnClickListener(new SheetDismissListener(this));
    }

    @Override
    public void initViews(View view) {
        view.setOnClickListener(new DismissClickListener(this));
        itemList = (RecyclerView) view.findViewById(R.id.item_list);
        itemList.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        itemList.addItemDecoration(new SheetDividerDecoration(this));
        cancelView = (TextView) view.findViewById(R.id.dialog_cancel);
    }

    @Override
    public void onClick(View view) {
        // The clicked view must carry an Integer under R.id.position, or unboxing the tag throws.
        // It must also carry a String, or nothing, under R.id.message_text.
        int position = (int) view.getTag(R.id.position);
        String itemText = (String) view.getTag(R.id.message_text);
        DialogInterface dialogInterface = getDialog();
        // Any exception from dismiss is caught and dropped, so a click never surfaces a dismiss
        // failure.
        try{
            dialogInterface.dismiss();
        }catch (Exception e){
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because it must be in place before the dialog window is
        // created.
        setStyle(STYLE_NORMAL, R.style.SheetDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The width is forced to the full screen width in pixels. The height is reused from
            // the window's current attributes, so only the width changes.
            dialog.getWindow().setLayout(dm.widthPixels, dialog.getWindow().getAttributes().height);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super is not called here, so the base class's title, button and content setup does not
        // run for the sheet. The arguments must be non-null and hold "sheet_content_array", or
        // Arrays.asList gets null. Missing int keys read as 0, so position 0 and colour 0 are
        // passed by default.
        Bundle args = getArguments();
        String[] contentArray = args.getStringArray("sheet_content_array");
        int color = args.getInt("SHEET_SELECTED_COLOR");
        int selectedPosition = args.getInt("SHEET_SELECTED_POSITION");
        List<String> contentList = Arrays.asList(contentArray);
        itemList.setAdapter(
                new SheetItemAdapter(this, getActivity(),
                        R.layout.dialog_item_sheet, contentList, selectedPosition, color));
    }

}
