/*
 * Control runs from onCreateView, which binds the cards and registers the fragment as their
 * listener, to onClick, which builds an explicit Intent for the tapped card and starts it. The
 * switch holds no state, so each tap is handled on its own.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Online_Book_Java;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.blogspot.dalleria.com.electricalbanglabook.ElectricalAnswerWebsite;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.E_inverter;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.HomePage_Online.Calculator_WebPage;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.HomePage_Online.My_Website;
import com.blogspot.dalleria.com.electricalbanglabook.R;

/**
 * Menu for the online section; four cards get the click listener, and each opens one activity
 * chosen by view id.
 */
public class OnlinebookFragment extends Fragment implements View.OnClickListener {
    /**
     * calculetor, website, website1 and inverter are assigned in onCreateView from the inflated
     * layout.
     */
    CardView calculetor,website,website1,video,inverter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the returned view to container.
        View view= inflater.inflate(R.layout.fragment_onlinebook, container, false);
        //getting cardview
        calculetor=view.findViewById(R.id.CalculetorCard);
        website=view.findViewById(R.id.WebsiteCard);
        website1=view.findViewById(R.id.WebsiteCard1);
        inverter=view.findViewById(R.id.InverterCard);
        //setonclick listener
        calculetor.setOnClickListener(this);
        website.setOnClickListener(this);
        website1.setOnClickListener(this);
        inverter.setOnClickListener(this);
        return view;
    }
    public interface OnFragmentInteractionListener {
    }


    @Override
    public void onClick(View v) {
        // Cards whose ids have no case, or that never received this listener, start nothing.
        switch (v.getId()){
            case R.id.CalculetorCard:
                //start calculetor
                startActivity(new Intent(getActivity(), Calculator_WebPage.class));
                break;
            case R.id.WebsiteCard:
                //start Website
                startActivity(new Intent(getActivity(), My_Website.class));
                break;
            // WebsiteCard1 is a separate card from WebsiteCard and starts ElectricalAnswerWebsite
            // instead of My_Website.
            case R.id.WebsiteCard1:
                startActivity(new Intent(getActivity(), ElectricalAnswerWebsite.class));
                break;
            case R.id.InverterCard:
                //inverter manual
                startActivity(new Intent(getActivity(), E_inverter.class));
                break;

        }
    }
}
