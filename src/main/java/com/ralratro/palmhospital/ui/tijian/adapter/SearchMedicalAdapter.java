/*
 * Lists medical centers from a search by name only, with one TextView per row from the button
 * layout and a static holder kept as the row tag.
 */
package com.ralratro.palmhospital.ui.tijian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.Search;

import java.util.List;

public class SearchMedicalAdapter extends ArrayAdapter<Search.MapBean.MedicalCenterBean> {

	protected LayoutInflater mInflater;
	List<Search.MapBean.MedicalCenterBean> medicalCenterBeen;

	public SearchMedicalAdapter(Context theContext, List<Search.MapBean.MedicalCenterBean> medicalCenterBeen) {
		// The list is handed to ArrayAdapter and also kept in medicalCenterBeen, which getCount
		// and getView read directly.
		super(theContext, R.layout.button, medicalCenterBeen);
		this.mInflater = LayoutInflater.from(theContext);
		this.medicalCenterBeen=medicalCenterBeen;
	}

	@Override
	public int getCount() {
		return medicalCenterBeen.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			// Passing parent with false applies the parent's layout parameters without attaching
			// the view, since the list attaches it itself.
			convertView = mInflater.inflate(R.layout.button, parent, false);
			holder = new Holder();
			holder.button = (TextView) convertView.findViewById(R.id.name1);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		holder.button.setText(medicalCenterBeen.get(position).getName());

		return convertView;
	}

	private static class Holder {
		public TextView button;
	}
}
