package com.blogspot.dalleria.com.electricalbanglabook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Shows one short form entry from its arguments: the photo drawable named by "photo" and the
 * texts under showTitle, title_1, title_2, showDetails, details_1 and details_2. Empty texts are
 * hidden, as ShortDetails hides them.
 */
public class DetailsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_details, container, false);
        Bundle args = getArguments();

        int imageId = getResources().getIdentifier(args.getString("photo"), "drawable", requireContext().getPackageName());
        ((ImageView) view.findViewById(R.id.imageShowing)).setImageResource(imageId);

        showText(view, R.id.showTitle, args.getString("showTitle"));
        showText(view, R.id.title_1, args.getString("title_1"));
        showText(view, R.id.title_2, args.getString("title_2"));
        showText(view, R.id.showDetails, args.getString("showDetails"));
        showText(view, R.id.details_1, args.getString("details_1"));
        showText(view, R.id.details_2, args.getString("details_2"));
        return view;
    }

    private void showText(View view, int id, String text) {
        TextView textView = view.findViewById(id);
        textView.setText(text);
        if (text.isEmpty()) {
            textView.setVisibility(View.GONE);
        }
    }
}
