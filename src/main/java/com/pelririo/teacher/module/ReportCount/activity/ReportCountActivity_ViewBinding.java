/*
 * Connects ReportCountActivity's annotated fields and click handlers to the views under a given
 * root. The constructor looks up each view by ID, casts it to the field's type and assigns it into
 * the target; the back button forwards clicks to clickView and both date fields to viewClicked. It
 * keeps the target and the three clickable views so unbind can later null the fields and detach
 * their listeners, which may happen only once per binding.
 */
package com.pelririo.teacher.module.ReportCount.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelririo.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * 报名人数
 */

public class ReportCountActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the binding as released.
     */
    private ReportCountActivity target;

    /**
     * The views that received click listeners, kept so unbind can remove them.
     */
    private View view2131230926;
    private View view2131231098;
    private View view2131231099;

    @UiThread
    public ReportCountActivity_ViewBinding(ReportCountActivity target) {
        // Binding the activity itself searches its whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportCountActivity_ViewBinding(final ReportCountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the ID is absent under source, and the quoted text names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_title_left, "field 'll_title_left' and method 'clickView'");
        target.ll_title_left = Utils.castView(view, R.id.ll_title_left, "field 'll_title_left'", LinearLayout.class);
        view2131230926 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling the activity's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_chart = Utils.findRequiredViewAsType(source, R.id.ll_chart, "field 'll_chart'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tv_time_start' and method 'viewClicked'");
        target.tv_time_start = Utils.castView(view, R.id.tv_time_start, "field 'tv_time_start'", TextView.class);
        view2131231099 = view;
        // Both date fields share viewClicked, which tells them apart by view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tv_time_end' and method 'viewClicked'");
        target.tv_time_end = Utils.castView(view, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
        view2131231098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClicked(p0);
            }
        });
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.rl_form = Utils.findRequiredViewAsType(source, R.id.rl_form, "field 'rl_form'", RecyclerView.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", ColumnChartView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_count, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportCountActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_title_left = null;
        target.tv_title = null;
        target.ll_chart = null;
        target.tv_time_start = null;
        target.tv_time_end = null;
        target.smart_refresh = null;
        target.rl_form = null;
        target.chart = null;
        target.radioGroup = null;

        // Listeners are removed so the retained views no longer reach the activity through them.
        view2131230926.setOnClickListener(null);
        view2131230926 = null;
        view2131231099.setOnClickListener(null);
        view2131231099 = null;
        view2131231098.setOnClickListener(null);
        view2131231098 = null;
    }
}
