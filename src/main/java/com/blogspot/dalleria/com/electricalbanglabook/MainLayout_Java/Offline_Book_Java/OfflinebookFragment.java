/*
 * Shows the offline book menu, with eight cards that all use this fragment as their click
 * listener. onClick turns the clicked card's id into an explicit Intent for one activity and
 * starts it. Card fields and layout ids don't always match by name: the calculator card's id is
 * FormulaCardcl, and the tools card's id is toolscard. The diagram, tools and symbol cards all
 * open activities from the Tools package, as tools_b1, tools_b2 and tools_b3. Nothing is stored
 * between clicks beyond the card references.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Offline_Book_Java;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.BasicElectricalRecyclerView;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.FormulaJsonActivity;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.HomePage_Offline.E_question;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.MyCalculator;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Tools.tools_b1;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Tools.tools_b2;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Tools.tools_b3;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.shortfromfullform;
import com.blogspot.dalleria.com.electricalbanglabook.R;

public class OfflinebookFragment extends Fragment implements View.OnClickListener {
    /**
     * Bound in onCreateView from the inflated layout; sympol here is also the layout id it is read
     * from.
     */
    CardView basic,formula,diagram,interview,tools,calculetor,shortfrom,sympol;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching, since the fragment manager places the returned view in
        // container.
        View view= inflater.inflate(R.layout.fragment_offlinebook, container, false);
        //getting cardview
        basic=view.findViewById(R.id.BasicCard);
        formula=view.findViewById(R.id.FormulaCard);
        diagram=view.findViewById(R.id.DiagramCard);
        interview=view.findViewById(R.id.InterviewCard);
        tools=view.findViewById(R.id.toolscard);
        // calculetor is bound to FormulaCardcl, not FormulaCard; mixing up these two ids would
        // make the calculator card open the formula screen.
        calculetor=view.findViewById(R.id.FormulaCardcl);
        shortfrom =view.findViewById(R.id.shortCard);
        sympol=view.findViewById(R.id.sympol);
        //setclick
        basic.setOnClickListener(this);
        formula.setOnClickListener(this);
        diagram.setOnClickListener(this);
        interview.setOnClickListener(this);
        tools.setOnClickListener(this);
        calculetor.setOnClickListener(this);
        shortfrom.setOnClickListener(this);
        sympol.setOnClickListener(this);
        return view;
    }
    public interface OnFragmentInteractionListener {
    }


    @Override
    public void onClick(View v) {
        // The view's id chooses the target; a card whose id has no case here does nothing when
        // tapped.
        switch (v.getId()){
            case R.id.BasicCard:
                //basic electrical
                startActivity(new Intent(getActivity(), BasicElectricalRecyclerView.class));
                break;
            case R.id.FormulaCard:
                //formula
                startActivity(new Intent(getActivity(), FormulaJsonActivity.class));
                break;
            // The braces only give the case its own block scope; control still leaves through the
            // break, just as in the unbraced cases above.
            case  R.id.DiagramCard:{
                //diagram
                startActivity(new Intent(getActivity(),tools_b1.class));
                break;
            }
            case  R.id.InterviewCard:{
                //interview Questions
                startActivity(new Intent(getActivity(), E_question.class));
                break;
            }
            case R.id.toolscard:{
                //basic tools
                startActivity(new Intent(getActivity(), tools_b2.class));
                break;
            }
            // FormulaCardcl starts MyCalculator; FormulaCard, above, starts FormulaJsonActivity.
            case R.id.FormulaCardcl:{
                //multi calculetor
                startActivity(new Intent(getActivity(), MyCalculator.class));
                break;
            }
            case R.id.shortCard:{
                //short form or full form
                startActivity(new Intent(getActivity(), shortfromfullform.class));
                break;
            }
            // Last case in the switch, so the missing break lets control reach the end of onClick
            // and no other case.
            case R.id.sympol:{
                //all symbols
                startActivity(new Intent(getActivity(),tools_b3.class));
            }
        }
    }
}
