/*
 * Parcelable view state holding a position, scale, selected index and pivot point. writeToParcel
 * and the private Parcel constructor must handle the fields in the same order after the superclass
 * state, and CREATOR rebuilds instances through that constructor.
 */
package app.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class CalendarSavedState extends View.BaseSavedState {

	public float positionX;

	public float positionY;

	public float scale;

	/**
	 * The only int among the six stored fields, so it is written with writeInt and read with
	 * readInt.
	 */
	public int selectedIndex;

	public float pivotX;

	public float pivotY;

	public CalendarSavedState(Parcelable superState) {
		super(superState);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Superclass state goes first so that super(in) in the Parcel constructor consumes it
		// before these six values are read back in the same order.
		super.writeToParcel(out, flags);
		out.writeFloat(positionX);
		out.writeFloat(positionY);
		out.writeFloat(scale);
		out.writeInt(selectedIndex);
		out.writeFloat(pivotX);
		out.writeFloat(pivotY);
	}

	public static final Creator<CalendarSavedState> CREATOR = new Creator<CalendarSavedState>() {

		public CalendarSavedState createFromParcel(Parcel in) {
			return new CalendarSavedState(in);
		}

		public CalendarSavedState[] newArray(int size) {
			return new CalendarSavedState[size];
		}
	};


	private CalendarSavedState(Parcel in) {
		super(in);
		positionX = in.readFloat();
		positionY = in.readFloat();
		scale = in.readFloat();
		selectedIndex = in.readInt();
		pivotX = in.readFloat();
		pivotY = in.readFloat();
	}
}
