/*
 * A placeholder fragment that only inflates the fragment_healthbook layout.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralratro.palmhospital.R;

public class HealthbookFragment extends Fragment{
    public HealthbookFragment(){

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false leaves attaching the view to the fragment manager.
        return inflater.inflate(R.layout.fragment_healthbook, container,false);
    }
}
