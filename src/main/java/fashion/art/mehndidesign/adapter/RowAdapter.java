/*
 * Binds each item to a list_row view through two functions, one picking the picture URL and one
 * the text, so one adapter serves the app list and the video lists alike.
 */
package fashion.art.mehndidesign.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.function.Function;

import fashion.art.mehndidesign.R;
import fashion.art.mehndidesign.activity.ImageLoadTask;

/**
 * A list of rows, each a picture from the network and a line of text, as the two functions pick
 * them from the row's item.
 */
public class RowAdapter<T> extends RecyclerView.Adapter
{

	private final Context context;

	/**
	 * Kept by reference and read at each bind, so items the callers add show when rows are bound
	 * again.
	 */
	private final List<T> rows;

	private final Function<T, String> imageUrl, text;


	public RowAdapter(final Context context, final List<T> rows, final Function<T, String> imageUrl, final Function<T, String> text)
	{
		this.context = context;
		this.rows = rows;
		this.imageUrl = imageUrl;
		this.text = text;
	}


	@Override
	public int getCount()
	{
		return rows.size();
	}


	@Override
	public Object getItem(final int position)
	{
		return rows.get(position);
	}


	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent)
	{
		// Inflates list_row only when no view is offered for reuse; a reused row keeps its child
		// views.
		final View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.list_row, parent, false);
		ImageLoadTask.load((ImageView) row.findViewById(R.id.row_image), imageUrl.apply(rows.get(position)));
		((TextView) row.findViewById(R.id.row_text)).setText(text.apply(rows.get(position)));
		return row;
	}

}
