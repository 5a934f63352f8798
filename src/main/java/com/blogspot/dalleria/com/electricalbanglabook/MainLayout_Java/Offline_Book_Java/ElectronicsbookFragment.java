/*
 * Shows the electronics book menu. onCreateView inflates a layout with four cards and makes the
 * fragment the click listener of each card. onClick then uses the clicked card's view id to pick
 * one activity and starts it, with the host activity as context. The cards are looked up in
 * onCreateView, so no click can arrive before that method has returned the view.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Offline_Book_Java;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.BasicElectronicesRecyclerView;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.ElectronicsFragment.Electronics_b2;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.ElectronicsFragment.Electronics_b3;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.ElectronicsFragment.Electronics_b4;
import com.blogspot.dalleria.com.electricalbanglabook.R;

public class ElectronicsbookFragment extends Fragment implements View.OnClickListener {
    /**
     * Filled from the inflated layout in onCreateView; each card then sends its clicks to onClick
     * below, so they are only valid while the fragment has a view.
     */
    CardView basic,parts,dicsonary,tools;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing container still lets the root take its layout parameters.
        View view=inflater.inflate(R.layout.fragment_electronicsbook, container, false);
        //getting view
        basic=view.findViewById(R.id.ElBasicCard);
        parts=view.findViewById(R.id.PartsCard);
        tools=view.findViewById(R.id.WorktoolsCard);
        dicsonary=view.findViewById(R.id.DicsonaryCard);
        //setclick
        basic.setOnClickListener(this);
        parts.setOnClickListener(this);
        tools.setOnClickListener(this);
        dicsonary.setOnClickListener(this);
        return view;
    }
    public interface OnFragmentInteractionListener {
    }


    @Override
    public void onClick(View v) {
        // An id with no matching case starts nothing, so a new card needs both a
        // setOnClickListener call above and a case here.
        switch (v.getId()){
            case R.id.ElBasicCard:
                //basic electronics
                startActivity(new Intent(getActivity(), BasicElectronicesRecyclerView.class));
                break;
            case R.id.PartsCard:
                //parts
                startActivity(new Intent(getActivity(), Electronics_b2.class));
                break;
            case R.id.WorktoolsCard:
                //work tools
                startActivity(new Intent(getActivity(),Electronics_b3.class));
                break;
            // Last case, so leaving out break still ends the switch without falling into other
            // code.
            case R.id.DicsonaryCard:
                //dictionary
                startActivity(new Intent(getActivity(),Electronics_b4.class));
        }
    }
}
