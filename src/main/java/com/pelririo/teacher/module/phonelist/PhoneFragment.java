/*
 * Fragment that only inflates R.layout.fragment_phone; its view setup and data loading hooks do
 * nothing.
 */
package com.pelririo.teacher.module.phonelist;

import com.pelririo.teacher.R;
import com.pelririo.teacher.base.BaseFragment;

public class PhoneFragment extends BaseFragment {
    @Override
    public int getLayout() {
        return R.layout.fragment_phone;
    }

    @Override
    public void initView() {

    }

    @Override
    public void getData() {

    }
}
