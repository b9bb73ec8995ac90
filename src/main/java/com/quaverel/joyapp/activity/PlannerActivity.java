/*
 * Shows and edits one planner page picked by date and page number: ten to-do rows and ten
 * self-care rows, each an EditText paired with an ImageView that marks a three-step state, plus an
 * intentions field. onCreate and reloadNotes make sure the page exists through
 * AppUtils.hasPlannerPage and insertPlannerPage, then query it and copy the last PlannerModel
 * returned into the fields, images and counts. Listeners attached once in onCreate save text
 * changes, tap steps and image clears through AppUtils to that entry's plannerId, so the entries
 * list links loading to saving. Arrow views shift the date or page and call reloadNotes.
 */
package com.quaverel.joyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import app.data.helper.AppUtils;
import app.model.PlannerModel;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the click listener for the two day arrows, the two page arrows and the planner button,
 * which initViews registers; every other view gets an anonymous listener built in onCreate, each
 * closing over the fields below.
 */
public class PlannerActivity extends AppCompatActivity implements View.OnClickListener{
	/**
	 * Current state of to-do rows 1 to 10, loaded from getTodoState1 to getTodoState10 and stepped
	 * by taps through 0, 1 and 2, shown as dotele, slashele and crossele. notePage stays between 0
	 * and 90 under the page arrows in onClick, where forward from 90 wraps to 0 and back from 0
	 * wraps to 90, and each date change resets it to 0.
	 */
	public int todoCount1 = 0, todoCount2 = 0, todoCount3 = 0, todoCount4 = 0, todoCount5 = 0, todoCount6 = 0, todoCount7 = 0, todoCount8 = 0,
			todoCount9 = 0, todoCount10 = 0, notePage = 0 ;

public EditText noteInput1, noteInput2, noteInput3, noteInput4, noteInput5, noteInput6, noteInput7, noteInput8, noteInput9, noteInput10, selfCareInput1,
	selfCareInput2, selfCareInput3, selfCareInput4, selfCareInput5, selfCareInput6, selfCareInput7, selfCareInput8, selfCareInput9, selfCareInput10, intentionsInput;

/**
 * Marker images for the to-do rows; reloadNotes hides them all and shows them again only for rows
 * whose loaded text is non-empty, while typing or tapping a row also shows its marker. Tapping a
 * marker clears its row.
 */
public ImageView todoImage1, todoImage2, todoImage3, todoImage4, todoImage5, todoImage6, todoImage7, todoImage8, todoImage9, todoImage10;
/**
 * Self-care markers behave like the to-do markers. The last six views are navigation: imvHome and
 * imvInfo get anonymous listeners in onCreate, while imvBack, imvForward, imvNoteForward and
 * imvNoteBack are routed to onClick by initViews.
 */
public ImageView selfCareImage1, selfCareImage2, selfCareImage3, selfCareImage4, selfCareImage5, selfCareImage6, selfCareImage7, selfCareImage8,
			selfCareImage9, selfCareImage10, imvHome, imvInfo, imvBack, imvForward, imvNoteForward, imvNoteBack;
/**
 * Self-care counterparts of the to-do counts, loaded from getSelfcareState1 to getSelfcareState10
 * and saved with updatePlannerSelfcareState1 to updatePlannerSelfcareState10.
 */
public int selfCareCount1 = 0, selfCareCount2 = 0, selfCareCount3 = 0, selfCareCount4 = 0, selfCareCount5 = 0, selfCareCount6 = 0,
		selfCareCount7 = 0, selfCareCount8 = 0, selfCareCount9 = 0, selfCareCount10 = 0;

/**
 * Result of the latest queryPlannerEntries call. Every row and intentions listener resolves its
 * target as entries.get(entries.size() - 1).plannerId at the moment it fires, so replacing the
 * list in reloadNotes retargets all later writes to the newly loaded page without re-attaching
 * anything. With an empty list that expression becomes get(-1), which throws.
 */
public List<PlannerModel> entries;

/**
 * Date key formatted by dateFormat from calendar; passed to hasPlannerPage, insertPlannerPage and
 * queryPlannerEntries and shown on btnDate. It has to be reformatted after each change to
 * calendar, as onClick does, or the page calls keep using the old date.
 */
public String currentDate;
/**
 * Starts at the current moment and is moved one day at a time by the day arrows; only its
 * formatted day, month and year are used.
 */
public Calendar calendar;
/**
 * The pattern dd/MM/yyyy pads day and month to two digits, so day 5 of month 3 starts as 05/03
 * followed by the four-digit year. Changing it changes every date string passed to the AppUtils
 * page calls.
 */
public SimpleDateFormat dateFormat;
/**
 * btnDate only displays currentDate; btnPlanner opens JournalActivity through onClick, while
 * btnJournal finishes this activity.
 */
public Button btnDate, btnPlanner, btnJournal;

/**
 * Shown or hidden by the imvInfo listener with a fade.
 */
public LinearLayout infoLayout;

/**
 * Set to true by the text watchers when a field holds text; no code in this class sets them back
 * to false.
 */
public boolean noteEdited1, noteEdited2, noteEdited3, noteEdited4, noteEdited5, noteEdited6, noteEdited7, noteEdited8, noteEdited9, noteEdited10, selfCareEdited1, selfCareEdited3, selfCareEdited4, selfCareEdited5,
selfCareEdited6, selfCareEdited7, selfCareEdited8, selfCareEdited9, selfCareEdited10, intentionsEdited;

@Override
public void onCreate(Bundle savedInstanceState) {
	// Runs the AppCompat setup before any window or content work below.
	super.onCreate(savedInstanceState);
	// make the activity fullscreen
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	// The title feature request above and these fullscreen flags come before setContentView
	// because window features can no longer be requested once content has been set;
	// FLAG_FULLSCREEN hides the status bar.
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

			WindowManager.LayoutParams.FLAG_FULLSCREEN);
	// Inflates the layout that initViews looks up; findViewById returns null for views not yet in
	// the content, so this has to come first.
	setContentView(R.layout.activity_planner);

	// Gives entries a non-null empty value until the query below replaces it.
	entries = new ArrayList<PlannerModel>();
	calendar = Calendar.getInstance();
	// Prints the starting time to standard output, separate from the Log calls used elsewhere.
	System.out.println("Current time => " + calendar.getTime());
	dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	// Today's date string, which selects the first page shown.
	currentDate = dateFormat.format(calendar.getTime());

	// Must run before the loading block and the listener setup, which dereference the view fields
	// it fills; it also registers this activity's onClick for the five navigation views.
	initViews();

	// Makes sure today's page 0 exists before it is queried: any result other than 1 from
	// hasPlannerPage leads to insertPlannerPage with the literal "1", the same first argument that
	// queryPlannerEntries gets.
	if(AppUtils.hasPlannerPage(this, currentDate, notePage) == 1) {
		Log.e("RINKU", ">> AlreadyAbailable");
	} else {
		AppUtils.insertPlannerPage(this,  "1", currentDate, notePage);
	}

	// Found here rather than in initViews; finish ends this activity without starting another, so
	// the activity beneath it on the back stack comes back.
	btnJournal = findViewById(R.id.btn_journal);
	btnJournal.setOnClickListener(new View.OnClickListener() {
		@Override
			public void onClick(View v) {
				finish();
			}
	});

	// Reads the rows for this date and page; only the last element is used, both for loading below
	// and as the write target of every row listener.
	entries = AppUtils.queryPlannerEntries(PlannerActivity.this, "1", currentDate, notePage);
	// Logs the page number being loaded.
	Log.v("DIKSHA", ""+ ("note" + notePage));

	// Any exception, such as get(-1) on an empty result, jumps to the catch, which clears every
	// field's text; images already set by rows loaded before the failure keep what they were
	// given.
	try {
		// The image is touched only for non-empty text, mapping state 0, 1 and 2 to dot, slash and
		// cross; a stored state outside 0 to 2 matches no branch, so the image is made visible
		// with whichever drawable it already had.
		noteInput1.setText(entries.get(entries.size() - 1).getPlannerTodo());
		if(noteInput1.getText().length() > 0) {
			if(entries.get(entries.size() - 1).getTodoState1() == 0) {
				todoImage1.setImageResource(R.drawable.dotele);
			} else if (entries.get(entries.size() - 1).getTodoState1() == 1) {
				todoImage1.setImageResource(R.drawable.slashele);
			} else if (entries.get(entries.size() - 1).getTodoState1() == 2) {
				todoImage1.setImageResource(R.drawable.crossele);
			}
			todoImage1.setVisibility(View.VISIBLE);
		}

		// Rows 2 to 10 repeat the row 1 logic with their own getters; no text watcher is attached
		// yet, so these setText calls do not write back.
		noteInput2.setText(entries.get(entries.size() - 1).getPlannerTodo2());
		if(noteInput2.getText().length() > 0) {
			if(entries.get(entries.size() - 1).getTodoState2() == 0) {
				todoImage2.setImageResource(R.drawable.dotele);
			} else if (entries.get(entries.size() - 1).getTodoState2() == 1) {
				todoImage2.setImageResource(R.drawable.slashele);
			} else if (entries.get(entries.size() - 1).getTodoState2() == 2) {
				todoImage2.setImageResource(R.drawable.crossele);
			}
			todoImage2.setVisibility(View.VISIBLE);
		}

		noteInput3.setText(entries.get(entries.size() - 1).getPlannerTodo3());
		if(noteInput3.getText().length() > 0) {
			if(entries.get(entries.size() - 1).getTodoState3() == 0) {
				todoImage3.setImageResource(R.drawable.dotele);
			} else if (entries.get(entries.size() - 1).getTodoState3() == 1) {
				todoImage3.setImageResource(R.drawable.slashele);
			} else if (entries.get(entries.size() - 1).getTodoState3() == 2) {
				todoImage3.setImageResource(R.drawable.crossele);
			}
			todoImage3.setVisibility(View.VISIBLE);
		}

		noteInput4.setText(entries.get(entries.size() - 1).getPlannerTodo4());
		if(noteInput4.getText().length() > 0) {
			if(entries.get(entries.size() - 1).getTodoState4() == 0) {
				todoImage4.setImageResource(R.drawable.dotele);
			} else if (entries.get(entries.size() - 1).getTodoState4() == 1) {
				todoImage4.setImageResource(R.drawable.slashele);
			} else if (entries.get(entries.size() - 1).getTodoState4() == 2) {
				todoImage4.setImageResource(R.drawable.crossele);
			}
			todoImage4.setVisibility(View.VISIBLE);
		}

		noteInput5.setText(entries.get(entries.size() - 1).getPlannerTodo5());
		if(noteInput5.getText().length() > 0) {
			if(entries.get(entries.size() - 1).getTodoState5() == 0) {
				todoImage5.setImageResource(R.drawable.dotele);
			} else if (entries.get(entries.size() - 1).getTodoState5() == 1) {
				todoImage5.setImageResource(R.drawable.slashele);
			} else if (entries.get(entries.size() - 1).getTodoState5() == 2) {
				todoImage5.setImageResource(R.drawable.crossele);
			}
			todoImage5.setVisibility(View.VISIBLE);
		}

		noteInput6.setText(entries.get(entries.size() - 1).getPlannerTodo6());
		if(noteInput6.getText().length() > 0) {
			if(entries.get(entries.size() - 1).getTodoState6() == 0) {
				todoImage6.setImageResource(R.drawable.dotele);
			} else if (entries.get(entries.size() - 1).getTodoState6() == 1) {
				todoImage6.setImageResource(R.drawable.slashele);
			} else if (entries.get(entries.size() - 1).getTodoState6() == 2) {
				todoImage6.setImageResource(R.drawable.crossele);
			}
			todoImage6.setVisibility(View.VISIBLE);
		}

		noteInput7.setText(entries.get(entries.size() - 1).getPlannerTodo7());
		if(noteInput7.getText().length() > 0) {
			if(entries.get(entries.size() - 1).getTodoState7() == 0) {
				todoImage7.setImageResource(R.drawable.dotele);
			} else if (entries.get(entries.size() - 1).getTodoState7() == 1) {
				todoImage7.setImageResource(R.drawable.slashele);
			} else if (entries.get(entries.size() - 1).getTodoState7() == 2) {
				todoImage7.setImageResource(R.drawable.crossele);
			}
			todoImage7.setVisibility(View.VISIBLE);
		}

		noteInput8.setText(entries.get(entries.size() - 1).getPlannerTodo8());
		if(noteInput8.getText().length() > 0) {
			if(entries.get(entries.size() - 1).getTodoState8() == 0) {
				todoImage8.setImageResource(R.drawable.dotele);
			} else if (entries.get(entries.size() - 1).getTodoState8() == 1) {
				todoImage8.setImageResource(R.drawable.slashele);
			} else if (entries.get(entries.size() - 1).getTodoState8() == 2) {
				todoImage8.setImageResource(R.drawable.crossele);
			}
			todoImage8.setVisibility(View.VISIBLE);
		}

		noteInput9.setText(entries.get(entries.size() - 1).getPlannerTodo9());
		if(noteInput9.getText().length() > 0) {
			if(entries.get(entries.size() - 1).getTodoState9() == 0) {
				todoImage9.setImageResource(R.drawable.dotele);
			} else if (entries.get(entries.size() - 1).getTodoState9() == 1) {
				todoImage9.setImageResource(R.drawable.slashele);
			} else if (entries.get(entries.size() - 1).getTodoState9() == 2) {
				todoImage9.setImageResource(R.drawable.crossele);
			}
			todoImage9.setVisibility(View.VISIBLE);
		}

		noteInput10.setText(entries.get(entries.size() - 1).getPlannerTodo10());
		if(noteInput10.getText().length() > 0) {
			if(entries.get(entries.size() - 1).getTodoState10() == 0) {
				todoImage10.setImageResource(R.drawable.dotele);
			} else if (entries.get(entries.size() - 1).getTodoState10() == 1) {
				todoImage10.setImageResource(R.drawable.slashele);
			} else if (entries.get(entries.size() - 1).getTodoState10() == 2) {
				todoImage10.setImageResource(R.drawable.crossele);
			}
			todoImage10.setVisibility(View.VISIBLE);
		}

		// Self-care row 1 is loaded with getPlannerSelfcare and written with
		// updatePlannerSelfcare.
		selfCareInput1.setText(entries.get(entries.size() - 1).getPlannerSelfcare());
		// Self-care rows use the same three-state mapping through getSelfcareState1 to
		// getSelfcareState10.
		if(selfCareInput1.getText().length() > 0) {
			if(entries.get(entries.size() - 1).getSelfcareState1() == 0) {
				selfCareImage1.setImageResource(R.drawable.dotele);
			} else if (entries.get(entries.size() - 1).getSelfcareState1() == 1) {
				selfCareImage1.setImageResource(R.drawable.slashele);
			} else if (entries.get(entries.size() - 1).getSelfcareState1() == 2) {
				selfCareImage1.setImageResource(R.drawable.crossele);
			}
			selfCareImage1.setVisibility(View.VISIBLE);
		}

		selfCareInput2.setText(entries.get(entries.size() - 1).getPlannerSelfcare2());
		if(selfCareInput2.getText().length() > 0) {
			if(entries.get(entries.size() - 1).getSelfcareState2() == 0) {
				selfCareImage2.setImageResource(R.drawable.dotele);
			} else if (entries.get(entries.size() - 1).getSelfcareState2() == 1) {
				selfCareImage2.setImageResource(R.drawable.slashele);
			} else if (entries.get(entries.size() - 1).getSelfcareState2() == 2) {
				selfCareImage2.setImageResource(R.drawable.crossele);
			}
			selfCareImage2.setVisibility(View.VISIBLE);
		}


			selfCareInput3.setText(entries.get(entries.size() - 1).getPlannerSelfcare3());
			if(selfCareInput3.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getSelfcareState3() == 0) {
					selfCareImage3.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getSelfcareState3() == 1) {
					selfCareImage3.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getSelfcareState3() == 2) {
					selfCareImage3.setImageResource(R.drawable.crossele);
				}
				selfCareImage3.setVisibility(View.VISIBLE);
			}

			selfCareInput4.setText(entries.get(entries.size() - 1).getPlannerSelfcare4());
			if(selfCareInput4.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getSelfcareState4() == 0) {
					selfCareImage4.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getSelfcareState4() == 1) {
					selfCareImage4.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getSelfcareState4() == 2) {
					selfCareImage4.setImageResource(R.drawable.crossele);
				}
				selfCareImage4.setVisibility(View.VISIBLE);
			}

			selfCareInput5.setText(entries.get(entries.size() - 1).getPlannerSelfcare5());
			if(selfCareInput5.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getSelfcareState5() == 0) {
					selfCareImage5.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getSelfcareState5() == 1) {
					selfCareImage5.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getSelfcareState5() == 2) {
					selfCareImage5.setImageResource(R.drawable.crossele);
				}
				selfCareImage5.setVisibility(View.VISIBLE);
			}

			selfCareInput6.setText(entries.get(entries.size() - 1).getPlannerSelfcare6());
			if(selfCareInput6.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getSelfcareState6() == 0) {
					selfCareImage6.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getSelfcareState6() == 1) {
					selfCareImage6.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getSelfcareState6() == 2) {
					selfCareImage6.setImageResource(R.drawable.crossele);
				}
				selfCareImage6.setVisibility(View.VISIBLE);
			}

			selfCareInput7.setText(entries.get(entries.size() - 1).getPlannerSelfcare7());
			if(selfCareInput7.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getSelfcareState7() == 0) {
					selfCareImage7.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getSelfcareState7() == 1) {
					selfCareImage7.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getSelfcareState7() == 2) {
					selfCareImage7.setImageResource(R.drawable.crossele);
				}
				selfCareImage7.setVisibility(View.VISIBLE);
			}

			selfCareInput8.setText(entries.get(entries.size() - 1).getPlannerSelfcare8());
			if(selfCareInput8.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getSelfcareState8() == 0) {
					selfCareImage8.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getSelfcareState8() == 1) {
					selfCareImage8.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getSelfcareState8() == 2) {
					selfCareImage8.setImageResource(R.drawable.crossele);
				}
				selfCareImage8.setVisibility(View.VISIBLE);
			}

			selfCareInput9.setText(entries.get(entries.size() - 1).getPlannerSelfcare9());
			if(selfCareInput9.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getSelfcareState9() == 0) {
					selfCareImage9.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getSelfcareState9() == 1) {
					selfCareImage9.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getSelfcareState9() == 2) {
					selfCareImage9.setImageResource(R.drawable.crossele);
				}
				selfCareImage9.setVisibility(View.VISIBLE);
			}

			// Self-care row 10 is loaded with getPlannerSelfcare10 and written with
			// updatePlannerSelfcare10.
			selfCareInput10.setText(entries.get(entries.size() - 1).getPlannerSelfcare10());
			if(selfCareInput10.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getSelfcareState10() == 0) {
					selfCareImage10.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getSelfcareState10() == 1) {
					selfCareImage10.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getSelfcareState10() == 2) {
					selfCareImage10.setImageResource(R.drawable.crossele);
				}
				selfCareImage10.setVisibility(View.VISIBLE);
			}

			// The intentions field is loaded with getPlannerIntension and written with
			// updatePlannerIntention.
			intentionsInput.setText(entries.get(entries.size() - 1).getPlannerIntension());

			// saving state
			selfCareCount1 = entries.get(entries.size() - 1).getSelfcareState1();
			// These copies let the next tap step from the stored value: a stored 2 gives (2 + 1) %
			// 3 = 0 on the first tap, back to the dot, instead of stepping from the initial 0.
			selfCareCount2 = entries.get(entries.size() - 1).getSelfcareState2();
			selfCareCount3 = entries.get(entries.size() - 1).getSelfcareState3();
			selfCareCount4 = entries.get(entries.size() - 1).getSelfcareState4();
			selfCareCount5 = entries.get(entries.size() - 1).getSelfcareState5();
			selfCareCount6 = entries.get(entries.size() - 1).getSelfcareState6();
			selfCareCount7 = entries.get(entries.size() - 1).getSelfcareState7();
			selfCareCount8 = entries.get(entries.size() - 1).getSelfcareState8();
			selfCareCount9 = entries.get(entries.size() - 1).getSelfcareState9();
			selfCareCount10 = entries.get(entries.size() - 1).getSelfcareState10();
			// saving todo state

			todoCount1 = entries.get(entries.size() - 1).getTodoState1();
			// Same for the to-do rows; a stored 1 makes the first tap give 2, the cross.
			todoCount2 = entries.get(entries.size() - 1).getTodoState2();
			todoCount3 = entries.get(entries.size() - 1).getTodoState3();
			todoCount4 = entries.get(entries.size() - 1).getTodoState4();
			todoCount5 = entries.get(entries.size() - 1).getTodoState5();
			todoCount6 = entries.get(entries.size() - 1).getTodoState6();
			todoCount7 = entries.get(entries.size() - 1).getTodoState7();
			todoCount8 = entries.get(entries.size() - 1).getTodoState8();
			todoCount9 = entries.get(entries.size() - 1).getTodoState9();
			todoCount10 = entries.get(entries.size() - 1).getTodoState10();
	} catch (Exception e) {
		// No watcher is attached yet, so the clears below write nothing to storage. The counts
		// keep their initial 0 because they are only assigned at the end of the try.
		e.printStackTrace();
		noteInput1.setText("");
		noteInput2.setText("");
		noteInput3.setText("");
		noteInput4.setText("");
		noteInput5.setText("");
		noteInput6.setText("");
		noteInput7.setText("");
		noteInput8.setText("");
		noteInput9.setText("");
		noteInput10.setText("");
		selfCareInput1.setText("");
		selfCareInput2.setText("");
		selfCareInput3.setText("");
		selfCareInput4.setText("");
		selfCareInput5.setText("");
		selfCareInput6.setText("");
		selfCareInput7.setText("");
		selfCareInput8.setText("");
		selfCareInput9.setText("");
		selfCareInput10.setText("");
		intentionsInput.setText("");
	}





	// Tapping a row that has text steps its state 0 to 1 to 2 to 0 and stores it. An empty field leaves
	// the count unchanged, so with count 0 the tap still shows the dot and writes 0. An EditText
	// is focusable in touch mode, so the tap that first focuses it does not reach this listener; a
	// step normally needs the field to be focused already.
	noteInput1.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Logs the count before the step.
			Log.e("Callmethod", ">>" +todoCount1);

			// Only non-empty text advances the state; the image update and the save below run
			// either way.
			if(noteInput1.getText().toString().length() > 0) {
				// Steps 0 to 1, 1 to 2 and 2 back to 0; a count of 2 becomes (2 + 1) % 3 = 0.
				todoCount1 = (todoCount1 + 1) % 3;
			}

			// Each branch also makes the image visible, so tapping a row whose marker was hidden
			// by a clear or reload shows it again.
			if (todoCount1 == 0) {
				todoImage1.setVisibility(View.VISIBLE);
				todoImage1.setImageResource(R.drawable.dotele);
			} else if (todoCount1 == 1) {
				todoImage1.setVisibility(View.VISIBLE);
				todoImage1.setImageResource(R.drawable.slashele);
			} else if (todoCount1 == 2) {
				todoImage1.setVisibility(View.VISIBLE);
				todoImage1.setImageResource(R.drawable.crossele);
			}

			// Saves the count on every tap, including when empty text left it unchanged.
			AppUtils.updatePlannerTodoState1(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, todoCount1);
		}
	});

	// This watcher is attached after the first load, so filling the fields in onCreate does not
	// write anything back. It does fire for typing, for every setText in reloadNotes and for the
	// clear done by the image listener. Each firing writes the whole current text to
	// storage.
	noteInput1.addTextChangedListener(new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			// Shows the dot when the text becomes exactly one character, such as the first letter
			// typed into an empty row whose marker was hidden.
			if(s.length() == 1) {
				todoImage1.setVisibility(View.VISIBLE);
				todoImage1.setImageResource(R.drawable.dotele);
			}

			// Logs the text length after each change.
			Log.e("Callmethod", ">>s.length() " + s.length());

			// Clearing the field by keyboard writes the empty text and sets the count in memory
			// to 0, but leaves the stored state. Tapping the image clears both in storage.
			if(s.length() > 0) {
				noteEdited1 = true;

				try {
					// Writes the text only when hasPlannerId returns 1 for the last entry's id;
					// any other value skips the write, and the text stays only in the field.
					long stored = AppUtils.hasPlannerId(PlannerActivity.this, entries.get(entries.size() - 1).plannerId);
					Log.e("STATUSSS", ">> " + stored);

					if(stored == 1) {
						// Row 1 is written with updatePlannerTodoText and loaded with
						// getPlannerTodo.
						AppUtils.updatePlannerTodoText(PlannerActivity.this, entries.get(entries.size() - 1).plannerId,"" + s.toString());
					}

				} catch (Exception e) {
					// Failures here, such as get(-1) on an empty list, are printed and the typed
					// text stays on screen.
					e.printStackTrace();
				}

			} else  {
				// The stored state stays as it is until the next tap or image clear.
				todoCount1 = 0; AppUtils.updatePlannerTodoText(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
			}

		}
	});

	// Tapping the image clears the row: first the stored text, then the field, then the count and
	// its stored state. Clearing the field fires the watcher, which writes the empty text
	// again and zeroes the count.
	todoImage1.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The size check keeps entries.get(entries.size() - 1) from running on an empty list.
			if(entries.size() > 0) {
				AppUtils.updatePlannerTodoText(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
				noteInput1.setText("");
				// Hidden after setText because the watcher fired by setText leaves the image alone
				// for empty text; the next character typed shows the dot again.
				todoImage1.setVisibility(View.GONE);
				todoCount1 = 0;
				// Storing 0 means the next load of this page reads state 0 for the row.
				AppUtils.updatePlannerTodoState1(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, todoCount1);
			}
		}
	});


	// Row 2 cycles like row 1 and saves through updatePlannerTodoState2; from a loaded state 1,
	// one tap gives (1 + 1) % 3 = 2, the cross.
	noteInput2.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if(noteInput2.getText().toString().length() > 0) {
				todoCount2 = (todoCount2 + 1) % 3;
			}

			if (todoCount2 == 0) {
				todoImage2.setVisibility(View.VISIBLE);
				todoImage2.setImageResource(R.drawable.dotele);
			} else if (todoCount2 == 1) {
				todoImage2.setVisibility(View.VISIBLE);
				todoImage2.setImageResource(R.drawable.slashele);
			} else if (todoCount2 == 2) {
				todoImage2.setVisibility(View.VISIBLE);
				todoImage2.setImageResource(R.drawable.crossele);
			}

			AppUtils.updatePlannerTodoState2(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, todoCount2);
		}
	});

	noteInput2.addTextChangedListener(new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			if(s.length() == 1) {
				todoImage2.setVisibility(View.VISIBLE);
				todoImage2.setImageResource(R.drawable.dotele);
			}

			if(s.length() > 0) {
				noteEdited2 = true;
				try {
					long stored = AppUtils.hasPlannerId(PlannerActivity.this, entries.get(entries.size() - 1).plannerId);
					Log.e("STATUSSS", ">> " + stored);

					if(stored == 1) {
						// Row 2 is written with updatePlannerTodo2 and loaded with
						// getPlannerTodo2. Rows 3 to 9 follow the same pattern.
						AppUtils.updatePlannerTodo2(PlannerActivity.this, entries.get(entries.size() - 1).plannerId,"" + s.toString());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				todoCount2 = 0; AppUtils.updatePlannerTodo2(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
			}

		}
	});

	// Clears row 2: empty text through updatePlannerTodo2, then the field, the hidden image and a
	// stored state of 0 through updatePlannerTodoState2.
	todoImage2.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(entries.size() > 0) {
				AppUtils.updatePlannerTodo2(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
				noteInput2.setText("");
				todoImage2.setVisibility(View.GONE);
				todoCount2 = 0;
				AppUtils.updatePlannerTodoState2(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, todoCount2);
			}
		}
	});

	// Row 3 tap: with empty text the count stays put, so a count of 0 shows the dot and saves 0
	// again through updatePlannerTodoState3.
	noteInput3.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if(noteInput3.getText().toString().length() > 0) {
				todoCount3 = (todoCount3 + 1) % 3;
			}

			if (todoCount3 == 0) {
				todoImage3.setVisibility(View.VISIBLE);
				todoImage3.setImageResource(R.drawable.dotele);
			} else if (todoCount3 == 1) {
				todoImage3.setVisibility(View.VISIBLE);
				todoImage3.setImageResource(R.drawable.slashele);
			} else if (todoCount3 == 2) {
				todoImage3.setVisibility(View.VISIBLE);
				todoImage3.setImageResource(R.drawable.crossele);
			}

			AppUtils.updatePlannerTodoState3(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, todoCount3);
		}
	});

	// Row 3 watcher, saving through updatePlannerTodo3; it fires for each keystroke, so typing
	// three letters makes three writes, each holding the whole text so far.
	noteInput3.addTextChangedListener(new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			if(s.length() == 1) {
				todoImage3.setVisibility(View.VISIBLE);
				todoImage3.setImageResource(R.drawable.dotele);
			}

			if(s.length() > 0) {
				noteEdited3 = true;
				try {
					long stored = AppUtils.hasPlannerId(PlannerActivity.this, entries.get(entries.size() - 1).plannerId);
					Log.e("STATUSSS", ">> " + stored);

					if(stored == 1) {
						AppUtils.updatePlannerTodo3(PlannerActivity.this, entries.get(entries.size() - 1).plannerId,"" + s.toString());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				todoCount3 = 0; AppUtils.updatePlannerTodo3(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
			}

		}
	});

	// Row 3 clear, only when entries has an element; the empty text is written before the field is
	// cleared, and state 0 after.
	todoImage3.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(entries.size() > 0) {
				AppUtils.updatePlannerTodo3(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
				noteInput3.setText("");
				todoImage3.setVisibility(View.GONE);
				todoCount3 = 0;
				AppUtils.updatePlannerTodoState3(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, todoCount3);
			}
		}
	});

	// Row 4 tap, saving through updatePlannerTodoState4; three taps on a non-empty row bring it
	// back to the state it started from.
	noteInput4.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if(noteInput4.getText().toString().length() > 0) {
				todoCount4 = (todoCount4 + 1) % 3;
			}

			if (todoCount4 == 0) {
				todoImage4.setVisibility(View.VISIBLE);
				todoImage4.setImageResource(R.drawable.dotele);
			} else if (todoCount4 == 1) {
				todoImage4.setVisibility(View.VISIBLE);
				todoImage4.setImageResource(R.drawable.slashele);
			} else if (todoCount4 == 2) {
				todoImage4.setVisibility(View.VISIBLE);
				todoImage4.setImageResource(R.drawable.crossele);
			}

			AppUtils.updatePlannerTodoState4(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, todoCount4);
		}
	});

	// Row 4 watcher, saving through updatePlannerTodo4; each call looks up the last entry again,
	// so it follows whichever page reloadNotes has loaded.
	noteInput4.addTextChangedListener(new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			if(s.length() == 1) {
				todoImage4.setVisibility(View.VISIBLE);
				todoImage4.setImageResource(R.drawable.dotele);
			}

			if(s.length() > 0) {
				noteEdited4 = true;
				try {
					long stored = AppUtils.hasPlannerId(PlannerActivity.this, entries.get(entries.size() - 1).plannerId);
					Log.e("STATUSSS", ">> " + stored);

					if(stored == 1) {
						AppUtils.updatePlannerTodo4(PlannerActivity.this, entries.get(entries.size() - 1).plannerId,"" + s.toString());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				todoCount4 = 0; AppUtils.updatePlannerTodo4(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
			}

		}
	});

	todoImage4.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(entries.size() > 0) {
				AppUtils.updatePlannerTodo4(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
				noteInput4.setText("");
				todoImage4.setVisibility(View.GONE);
				todoCount4 = 0;
				AppUtils.updatePlannerTodoState4(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, todoCount4);
			}
		}
	});

	// Row 5 tap, saving through updatePlannerTodoState5 after the marker is updated; a stored 0
	// becomes 1 and shows the slash.
	noteInput5.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if(noteInput5.getText().toString().length() > 0) {
				todoCount5 = (todoCount5 + 1) % 3;
			}

			if (todoCount5 == 0) {
				todoImage5.setVisibility(View.VISIBLE);
				todoImage5.setImageResource(R.drawable.dotele);
			} else if (todoCount5 == 1) {
				todoImage5.setVisibility(View.VISIBLE);
				todoImage5.setImageResource(R.drawable.slashele);
			} else if (todoCount5 == 2) {
				todoImage5.setVisibility(View.VISIBLE);
				todoImage5.setImageResource(R.drawable.crossele);
			}

			AppUtils.updatePlannerTodoState5(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, todoCount5);

		}
	});

	// Row 5 watcher, saving through updatePlannerTodo5; a reloadNotes setText of non-empty text
	// comes back here and rewrites the same text to the page just loaded.
	noteInput5.addTextChangedListener(new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			if(s.length() == 1) {
				todoImage5.setVisibility(View.VISIBLE);
				todoImage5.setImageResource(R.drawable.dotele);
			}

			if(s.length() > 0) {
				noteEdited5 = true;
				try {
					long stored = AppUtils.hasPlannerId(PlannerActivity.this, entries.get(entries.size() - 1).plannerId);
					Log.e("STATUSSS", ">> " + stored);

					if(stored == 1) {
						AppUtils.updatePlannerTodo5(PlannerActivity.this, entries.get(entries.size() - 1).plannerId,"" + s.toString());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				todoCount5 = 0; AppUtils.updatePlannerTodo5(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
			}

		}
	});

	// Row 5 clear through updatePlannerTodo5, the field, the image and updatePlannerTodoState5, in
	// that order.
	todoImage5.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(entries.size() > 0) {
				AppUtils.updatePlannerTodo5(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
				noteInput5.setText("");
				todoImage5.setVisibility(View.GONE);
				todoCount5 = 0;
				AppUtils.updatePlannerTodoState5(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, todoCount5);
			}
		}
	});

	// Row 6 tap, saving through updatePlannerTodoState6; from the cross, state 2, a tap gives 0
	// and the dot.
	noteInput6.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if(noteInput6.getText().toString().length() > 0) {
				todoCount6 = (todoCount6 + 1) % 3;
			}

			if (todoCount6 == 0) {
				todoImage6.setVisibility(View.VISIBLE);
				todoImage6.setImageResource(R.drawable.dotele);
			} else if (todoCount6 == 1) {
				todoImage6.setVisibility(View.VISIBLE);
				todoImage6.setImageResource(R.drawable.slashele);
			} else if (todoCount6 == 2) {
				todoImage6.setVisibility(View.VISIBLE);
				todoImage6.setImageResource(R.drawable.crossele);
			}

			AppUtils.updatePlannerTodoState6(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, todoCount6);
		}
	});

	noteInput6.addTextChangedListener(new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			if(s.length() == 1) {
				todoImage6.setVisibility(View.VISIBLE);
				todoImage6.setImageResource(R.drawable.dotele);
			}

			if(s.length() > 0) {
				noteEdited6 = true;
				try {
					long stored = AppUtils.hasPlannerId(PlannerActivity.this, entries.get(entries.size() - 1).plannerId);
					Log.e("STATUSSS", ">> " + stored);

					if(stored == 1) {
						AppUtils.updatePlannerTodo6(PlannerActivity.this, entries.get(entries.size() - 1).plannerId,"" + s.toString());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				todoCount6 = 0; AppUtils.updatePlannerTodo6(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
			}

		}
	});

	// Row 6 clear through updatePlannerTodo6 and updatePlannerTodoState6, behind the entries size
	// check.
	todoImage6.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(entries.size() > 0) {
				AppUtils.updatePlannerTodo6(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
				noteInput6.setText("");
				todoImage6.setVisibility(View.GONE);
				todoCount6 = 0;
				AppUtils.updatePlannerTodoState6(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, todoCount6);
			}
		}
	});

	// Row 7 tap, saving the count after the step through updatePlannerTodoState7.
	noteInput7.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if(noteInput7.getText().toString().length() > 0) {
				todoCount7 = (todoCount7 + 1) % 3;
			}

			if (todoCount7 == 0) {
				todoImage7.setVisibility(View.VISIBLE);
				todoImage7.setImageResource(R.drawable.dotele);
			} else if (todoCount7 == 1) {
				todoImage7.setVisibility(View.VISIBLE);
				todoImage7.setImageResource(R.drawable.slashele);
			} else if (todoCount7 == 2) {
				todoImage7.setVisibility(View.VISIBLE);
				todoImage7.setImageResource(R.drawable.crossele);
			}

			AppUtils.updatePlannerTodoState7(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, todoCount7);
		}
	});

	// Row 7 watcher, saving the whole text through updatePlannerTodo7 once hasPlannerId returns 1
	// for the last entry.
	noteInput7.addTextChangedListener(new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			if(s.length() == 1) {
				todoImage7.setVisibility(View.VISIBLE);
				todoImage7.setImageResource(R.drawable.dotele);
			}

			if(s.length() > 0) {
				noteEdited7 = true;
				try {
					long stored = AppUtils.hasPlannerId(PlannerActivity.this, entries.get(entries.size() - 1).plannerId);
					Log.e("STATUSSS", ">> " + stored);

					if(stored == 1) {
						AppUtils.updatePlannerTodo7(PlannerActivity.this, entries.get(entries.size() - 1).plannerId,"" + s.toString());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				todoCount7 = 0; AppUtils.updatePlannerTodo7(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
			}

		}
	});

	// Row 7 clear through updatePlannerTodo7 and updatePlannerTodoState7.
	todoImage7.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(entries.size() > 0) {
				AppUtils.updatePlannerTodo7(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
				noteInput7.setText("");
				todoImage7.setVisibility(View.GONE);
				todoCount7 = 0;
				AppUtils.updatePlannerTodoState7(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, todoCount7);
			}
		}
	});

	// Row 8 tap, saving through updatePlannerTodoState8; a loaded 1 gives 2 on the first tap and 0
	// on the second.
	noteInput8.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if(noteInput8.getText().toString().length() > 0) {
				todoCount8 = (todoCount8 + 1) % 3;
			}

			if (todoCount8 == 0) {
				todoImage8.setVisibility(View.VISIBLE);
				todoImage8.setImageResource(R.drawable.dotele);
			} else if (todoCount8 == 1) {
				todoImage8.setVisibility(View.VISIBLE);
				todoImage8.setImageResource(R.drawable.slashele);
			} else if (todoCount8 == 2) {
				todoImage8.setVisibility(View.VISIBLE);
				todoImage8.setImageResource(R.drawable.crossele);
			}

			AppUtils.updatePlannerTodoState8(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, todoCount8);
		}
	});

	noteInput8.addTextChangedListener(new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			if(s.length() == 1) {
				todoImage8.setVisibility(View.VISIBLE);
				todoImage8.setImageResource(R.drawable.dotele);
			}

			if(s.length() > 0) {
				noteEdited8 = true;
				try {
					long stored = AppUtils.hasPlannerId(PlannerActivity.this, entries.get(entries.size() - 1).plannerId);
					Log.e("STATUSSS", ">> " + stored);

					if(stored == 1) {
						AppUtils.updatePlannerTodo8(PlannerActivity.this, entries.get(entries.size() - 1).plannerId,"" + s.toString());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				todoCount8 = 0; AppUtils.updatePlannerTodo8(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
			}

		}
	});

	// Row 8 clear through updatePlannerTodo8 and updatePlannerTodoState8.
	todoImage8.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(entries.size() > 0) {
				AppUtils.updatePlannerTodo8(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
				noteInput8.setText("");
				todoImage8.setVisibility(View.GONE);
				todoCount8 = 0;
				AppUtils.updatePlannerTodoState8(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, todoCount8);
			}
		}
	});

	// Row 9 tap, saving through updatePlannerTodoState9.
	noteInput9.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if(noteInput9.getText().toString().length() > 0) {
				todoCount9 = (todoCount9 + 1) % 3;
			}

			if (todoCount9 == 0) {
				todoImage9.setVisibility(View.VISIBLE);
				todoImage9.setImageResource(R.drawable.dotele);
			} else if (todoCount9 == 1) {
				todoImage9.setVisibility(View.VISIBLE);
				todoImage9.setImageResource(R.drawable.slashele);
			} else if (todoCount9 == 2) {
				todoImage9.setVisibility(View.VISIBLE);
				todoImage9.setImageResource(R.drawable.crossele);
			}

			AppUtils.updatePlannerTodoState9(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, todoCount9);
		}
	});

	// Row 9 watcher, saving through updatePlannerTodo9 with the same hasPlannerId check as the
	// other rows.
	noteInput9.addTextChangedListener(new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			if(s.length() == 1) {
				todoImage9.setVisibility(View.VISIBLE);
				todoImage9.setImageResource(R.drawable.dotele);
			}

			if(s.length() > 0) {
				noteEdited9 = true;
				try {
					long stored = AppUtils.hasPlannerId(PlannerActivity.this, entries.get(entries.size() - 1).plannerId);
					Log.e("STATUSSS", ">> " + stored);

					if(stored == 1) {
						AppUtils.updatePlannerTodo9(PlannerActivity.this, entries.get(entries.size() - 1).plannerId,"" + s.toString());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				todoCount9 = 0; AppUtils.updatePlannerTodo9(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
			}

		}
	});

	// Row 9 clear through updatePlannerTodo9 and updatePlannerTodoState9.
	todoImage9.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(entries.size() > 0) {
				AppUtils.updatePlannerTodo9(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
				noteInput9.setText("");
				todoImage9.setVisibility(View.GONE);
				todoCount9 = 0;
				AppUtils.updatePlannerTodoState9(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, todoCount9);
			}
		}
	});

	// Row 10 tap, saving through updatePlannerTodoState10; its text is saved under a differently
	// named method, but the state follows the numbered pattern.
	noteInput10.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if(noteInput10.getText().toString().length() > 0) {
				todoCount10 = (todoCount10 + 1) % 3;
			}

			if (todoCount10 == 0) {
				todoImage10.setVisibility(View.VISIBLE);
				todoImage10.setImageResource(R.drawable.dotele);
			} else if (todoCount10 == 1) {
				todoImage10.setVisibility(View.VISIBLE);
				todoImage10.setImageResource(R.drawable.slashele);
			} else if (todoCount10 == 2) {
				todoImage10.setVisibility(View.VISIBLE);
				todoImage10.setImageResource(R.drawable.crossele);
			}

			AppUtils.updatePlannerTodoState10(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, todoCount10);
		}
	});

	noteInput10.addTextChangedListener(new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			if(s.length() == 1) {
				todoImage10.setVisibility(View.VISIBLE);
				todoImage10.setImageResource(R.drawable.dotele);
			}

			if(s.length() > 0) {
				noteEdited10 = true;
				try {
					long stored = AppUtils.hasPlannerId(PlannerActivity.this, entries.get(entries.size() - 1).plannerId);
					Log.e("STATUSSS", ">> " + stored);

					if(stored == 1) {
						// Row 10 is written with updatePlannerTodoText10, while it is loaded with
						// getPlannerTodo10.
						AppUtils.updatePlannerTodoText10(PlannerActivity.this, entries.get(entries.size() - 1).plannerId,"" + s.toString());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				todoCount10 = 0; AppUtils.updatePlannerTodoText10(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
			}

		}
	});

	// Row 10 clear also writes through updatePlannerTodoText10, matching its watcher, and stores
	// state 0 through updatePlannerTodoState10.
	todoImage10.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(entries.size() > 0) {
				AppUtils.updatePlannerTodoText10(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
				noteInput10.setText("");
				todoImage10.setVisibility(View.GONE);
				todoCount10 = 0;
				AppUtils.updatePlannerTodoState10(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, todoCount10);
			}
		}
	});

	// Self-care taps cycle the same three states; row 1 saves through updatePlannerSelfcareState1,
	// which onCreate and reloadNotes read back with getSelfcareState1.
	selfCareInput1.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if(selfCareInput1.getText().toString().length() > 0) {
				selfCareCount1 = (selfCareCount1 + 1) % 3;
			}

			if (selfCareCount1 == 0) {
				selfCareImage1.setVisibility(View.VISIBLE);
				selfCareImage1.setImageResource(R.drawable.dotele);
			} else if (selfCareCount1 == 1) {
				selfCareImage1.setVisibility(View.VISIBLE);
				selfCareImage1.setImageResource(R.drawable.slashele);
			} else if (selfCareCount1 == 2) {
				selfCareImage1.setVisibility(View.VISIBLE);
				selfCareImage1.setImageResource(R.drawable.crossele);
			}

			AppUtils.updatePlannerSelfcareState1(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, selfCareCount1);
		}
	});

	// Self-care row 1 watcher; empty text zeroes selfCareCount1 and is saved with no hasPlannerId
	// check, while non-empty text is saved only after that check returns 1.
	selfCareInput1.addTextChangedListener(new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			if(s.length() == 1) {
				selfCareImage1.setVisibility(View.VISIBLE);
				selfCareImage1.setImageResource(R.drawable.dotele);
			}

			if(s.length() > 0) {
				selfCareEdited1 = true;
				try {
					long stored = AppUtils.hasPlannerId(PlannerActivity.this, entries.get(entries.size() - 1).plannerId);
					Log.e("STATUSSS", ">> " + stored);

					if(stored == 1) {
						// Self-care row 1 is written with updatePlannerSelfcare and loaded with
						// getPlannerSelfcare.
						AppUtils.updatePlannerSelfcare(PlannerActivity.this, entries.get(entries.size() - 1).plannerId,"" + s.toString());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				selfCareCount1 = 0; AppUtils.updatePlannerSelfcare(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
			}

		}
	});

	// Self-care row 1 clear, behind the entries size check, writes empty text and then state 0
	// through updatePlannerSelfcareState1.
	selfCareImage1.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(entries.size() > 0) {
				AppUtils.updatePlannerSelfcare(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
				selfCareInput1.setText("");
				selfCareImage1.setVisibility(View.GONE);
				selfCareCount1 = 0;
				AppUtils.updatePlannerSelfcareState1(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, selfCareCount1);
			}
		}
	});

	// Self-care row 2 tap, saving through updatePlannerSelfcareState2; a loaded 0 becomes 1 on the
	// first tap.
	selfCareInput2.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if(selfCareInput2.getText().toString().length() > 0) {
				selfCareCount2 = (selfCareCount2 + 1) % 3;
			}

			if (selfCareCount2 == 0) {
				selfCareImage2.setVisibility(View.VISIBLE);
				selfCareImage2.setImageResource(R.drawable.dotele);
			} else if (selfCareCount2 == 1) {
				selfCareImage2.setVisibility(View.VISIBLE);
				selfCareImage2.setImageResource(R.drawable.slashele);
			} else if (selfCareCount2 == 2) {
				selfCareImage2.setVisibility(View.VISIBLE);
				selfCareImage2.setImageResource(R.drawable.crossele);
			}

			AppUtils.updatePlannerSelfcareState2(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, selfCareCount2);
		}
	});

	// Self-care row 2 watcher, saving the text through updatePlannerSelfcare2.
	selfCareInput2.addTextChangedListener(new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			if(s.length() == 1) {
				selfCareImage2.setVisibility(View.VISIBLE);
				selfCareImage2.setImageResource(R.drawable.dotele);
			}

			if(s.length() > 0) {
				selfCareEdited1 = true;
				try {
					long stored = AppUtils.hasPlannerId(PlannerActivity.this, entries.get(entries.size() - 1).plannerId);
					Log.e("STATUSSS", ">> " + stored);

					if(stored == 1) {
						// Self-care row 2 is written with updatePlannerSelfcare2 and loaded with
						// getPlannerSelfcare2. Rows 3 to 9 follow the same pattern.
						AppUtils.updatePlannerSelfcare2(PlannerActivity.this, entries.get(entries.size() - 1).plannerId,"" + s.toString());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				selfCareCount2 = 0; AppUtils.updatePlannerSelfcare2(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
			}

		}
	});

	// Self-care row 2 clear through updatePlannerSelfcare2, the field, the image and
	// updatePlannerSelfcareState2.
	selfCareImage2.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
				AppUtils.updatePlannerSelfcare2(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
				selfCareInput2.setText("");
				selfCareImage2.setVisibility(View.GONE);
				selfCareCount2 = 0;
				AppUtils.updatePlannerSelfcareState2(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, selfCareCount2);

		}
	});

	// Self-care row 3 tap, saving through updatePlannerSelfcareState3.
	selfCareInput3.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if(selfCareInput3.getText().toString().length() > 0) {
				selfCareCount3 = (selfCareCount3 + 1) % 3;
			}

			if (selfCareCount3 == 0) {
				selfCareImage3.setVisibility(View.VISIBLE);
				selfCareImage3.setImageResource(R.drawable.dotele);
			} else if (selfCareCount3 == 1) {
				selfCareImage3.setVisibility(View.VISIBLE);
				selfCareImage3.setImageResource(R.drawable.slashele);
			} else if (selfCareCount3 == 2) {
				selfCareImage3.setVisibility(View.VISIBLE);
				selfCareImage3.setImageResource(R.drawable.crossele);
			}

			AppUtils.updatePlannerSelfcareState3(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, selfCareCount3);
		}
	});

	// Self-care row 3 watcher, saving through updatePlannerSelfcare3; empty text zeroes
	// selfCareCount3.
	selfCareInput3.addTextChangedListener(new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			if(s.length() == 1) {
				selfCareImage3.setVisibility(View.VISIBLE);
				selfCareImage3.setImageResource(R.drawable.dotele);
			}

			if(s.length() > 0) {
				selfCareEdited3 = true;
				try {
					long stored = AppUtils.hasPlannerId(PlannerActivity.this, entries.get(entries.size() - 1).plannerId);
					Log.e("STATUSSS", ">> " + stored);

					if(stored == 1) {
						AppUtils.updatePlannerSelfcare3(PlannerActivity.this, entries.get(entries.size() - 1).plannerId,"" + s.toString());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				selfCareCount3 = 0; AppUtils.updatePlannerSelfcare3(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
			}

		}

	});

	// Self-care row 3 clear through updatePlannerSelfcare3 and updatePlannerSelfcareState3.
	selfCareImage3.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
				AppUtils.updatePlannerSelfcare3(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
				selfCareInput3.setText("");
				selfCareImage3.setVisibility(View.GONE);
				selfCareCount3 = 0;
				AppUtils.updatePlannerSelfcareState3(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, selfCareCount3);

		}
	});

	// Self-care row 4 tap, saving through updatePlannerSelfcareState4; from state 2 a tap returns
	// to 0, the dot.
	selfCareInput4.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if(selfCareInput4.getText().toString().length() > 0) {
				selfCareCount4 = (selfCareCount4 + 1) % 3;
			}

			if (selfCareCount4 == 0) {
				selfCareImage4.setVisibility(View.VISIBLE);
				selfCareImage4.setImageResource(R.drawable.dotele);
			} else if (selfCareCount4 == 1) {
				selfCareImage4.setVisibility(View.VISIBLE);
				selfCareImage4.setImageResource(R.drawable.slashele);
			} else if (selfCareCount4 == 2) {
				selfCareImage4.setVisibility(View.VISIBLE);
				selfCareImage4.setImageResource(R.drawable.crossele);
			}

			AppUtils.updatePlannerSelfcareState4(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, selfCareCount4);
		}
	});

	// Self-care row 4 watcher, saving through updatePlannerSelfcare4.
	selfCareInput4.addTextChangedListener(new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			if(s.length() == 1) {
				selfCareImage4.setVisibility(View.VISIBLE);
				selfCareImage4.setImageResource(R.drawable.dotele);
			}

			if(s.length() > 0) {
				selfCareEdited4 = true;
				try {
					long stored = AppUtils.hasPlannerId(PlannerActivity.this, entries.get(entries.size() - 1).plannerId);
					Log.e("STATUSSS", ">> " + stored);

					if(stored == 1) {
						AppUtils.updatePlannerSelfcare4(PlannerActivity.this, entries.get(entries.size() - 1).plannerId,"" + s.toString());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				selfCareCount4 = 0; AppUtils.updatePlannerSelfcare4(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
			}

		}

	});

	// Self-care row 4 clear through updatePlannerSelfcare4 and updatePlannerSelfcareState4.
	selfCareImage4.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
				AppUtils.updatePlannerSelfcare4(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
				selfCareInput4.setText("");
				selfCareImage4.setVisibility(View.GONE);
				selfCareCount4 = 0;
				AppUtils.updatePlannerSelfcareState4(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, selfCareCount4);

		}
	});

	// Self-care row 5 tap, saving through updatePlannerSelfcareState5.
	selfCareInput5.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if(selfCareInput5.getText().toString().length() > 0) {
				selfCareCount5 = (selfCareCount5 + 1) % 3;
			}

			if (selfCareCount5 == 0) {
				selfCareImage5.setVisibility(View.VISIBLE);
				selfCareImage5.setImageResource(R.drawable.dotele);
			} else if (selfCareCount5 == 1) {
				selfCareImage5.setVisibility(View.VISIBLE);
				selfCareImage5.setImageResource(R.drawable.slashele);
			} else if (selfCareCount5 == 2) {
				selfCareImage5.setVisibility(View.VISIBLE);
				selfCareImage5.setImageResource(R.drawable.crossele);
			}

			AppUtils.updatePlannerSelfcareState5(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, selfCareCount5);
		}
	});

	// Self-care row 5 watcher, saving through updatePlannerSelfcare5 after the hasPlannerId check.
	selfCareInput5.addTextChangedListener(new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			if(s.length() == 1) {
				selfCareImage5.setVisibility(View.VISIBLE);
				selfCareImage5.setImageResource(R.drawable.dotele);
			}

			if(s.length() > 0) {
				selfCareEdited5 = true;
				try {
					long stored = AppUtils.hasPlannerId(PlannerActivity.this, entries.get(entries.size() - 1).plannerId);
					Log.e("STATUSSS", ">> " + stored);

					if(stored == 1) {
						AppUtils.updatePlannerSelfcare5(PlannerActivity.this, entries.get(entries.size() - 1).plannerId,"" + s.toString());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				selfCareCount5 = 0; AppUtils.updatePlannerSelfcare5(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
			}

		}

	});

	// Self-care row 5 clear through updatePlannerSelfcare5 and updatePlannerSelfcareState5.
	selfCareImage5.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
				AppUtils.updatePlannerSelfcare5(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
				selfCareInput5.setText("");
				selfCareImage5.setVisibility(View.GONE);
				selfCareCount5 = 0;
				AppUtils.updatePlannerSelfcareState5(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, selfCareCount5);

		}
	});

	// Self-care row 6 tap, saving through updatePlannerSelfcareState6.
	selfCareInput6.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if(selfCareInput6.getText().toString().length() > 0) {
				selfCareCount6 = (selfCareCount6 + 1) % 3;
			}

			if (selfCareCount6 == 0) {
				selfCareImage6.setVisibility(View.VISIBLE);
				selfCareImage6.setImageResource(R.drawable.dotele);
			} else if (selfCareCount6 == 1) {
				selfCareImage6.setVisibility(View.VISIBLE);
				selfCareImage6.setImageResource(R.drawable.slashele);
			} else if (selfCareCount6 == 2) {
				selfCareImage6.setVisibility(View.VISIBLE);
				selfCareImage6.setImageResource(R.drawable.crossele);
			}

			AppUtils.updatePlannerSelfcareState6(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, selfCareCount6);
		}
	});

	// Self-care row 6 watcher, saving through updatePlannerSelfcare6.
	selfCareInput6.addTextChangedListener(new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			if(s.length() == 1) {
				selfCareImage6.setVisibility(View.VISIBLE);
				selfCareImage6.setImageResource(R.drawable.dotele);
			}

			if(s.length() > 0) {
				selfCareEdited6 = true;
				try {
					long stored = AppUtils.hasPlannerId(PlannerActivity.this, entries.get(entries.size() - 1).plannerId);
					Log.e("STATUSSS", ">> " + stored);

					if(stored == 1) {
						AppUtils.updatePlannerSelfcare6(PlannerActivity.this, entries.get(entries.size() - 1).plannerId,"" + s.toString());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				selfCareCount6 = 0; AppUtils.updatePlannerSelfcare6(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
			}

		}
	});

	// Self-care row 6 clear through updatePlannerSelfcare6 and updatePlannerSelfcareState6.
	selfCareImage6.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
				AppUtils.updatePlannerSelfcare6(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
				selfCareInput6.setText("");
				selfCareImage6.setVisibility(View.GONE);
				selfCareCount6 = 0;
				AppUtils.updatePlannerSelfcareState6(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, selfCareCount6);
		}
	});

	// Self-care row 7 tap, saving through updatePlannerSelfcareState7.
	selfCareInput7.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if(selfCareInput7.getText().toString().length() > 0) {
				selfCareCount7 = (selfCareCount7 + 1) % 3;
			}

			if (selfCareCount7 == 0) {
				selfCareImage7.setVisibility(View.VISIBLE);
				selfCareImage7.setImageResource(R.drawable.dotele);
			} else if (selfCareCount7 == 1) {
				selfCareImage7.setVisibility(View.VISIBLE);
				selfCareImage7.setImageResource(R.drawable.slashele);
			} else if (selfCareCount7 == 2) {
				selfCareImage7.setVisibility(View.VISIBLE);
				selfCareImage7.setImageResource(R.drawable.crossele);
			}

			AppUtils.updatePlannerSelfcareState7(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, selfCareCount7);
		}
	});

	// Self-care row 7 watcher, saving through updatePlannerSelfcare7.
	selfCareInput7.addTextChangedListener(new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			if(s.length() == 1) {
				selfCareImage7.setVisibility(View.VISIBLE);
				selfCareImage7.setImageResource(R.drawable.dotele);
			}

			if(s.length() > 0) {
				selfCareEdited7 = true;
				try {
					long stored = AppUtils.hasPlannerId(PlannerActivity.this, entries.get(entries.size() - 1).plannerId);
					Log.e("STATUSSS", ">> " + stored);

					if(stored == 1) {
						AppUtils.updatePlannerSelfcare7(PlannerActivity.this, entries.get(entries.size() - 1).plannerId,"" + s.toString());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				selfCareCount7 = 0; AppUtils.updatePlannerSelfcare7(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
			}

		}

	});

	// Self-care row 7 clear through updatePlannerSelfcare7 and updatePlannerSelfcareState7.
	selfCareImage7.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
				AppUtils.updatePlannerSelfcare7(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
				selfCareInput7.setText("");
				selfCareImage7.setVisibility(View.GONE);
				selfCareCount7 = 0;
				AppUtils.updatePlannerSelfcareState7(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, selfCareCount7);

		}
	});

	// Self-care row 8 tap, saving through updatePlannerSelfcareState8.
	selfCareInput8.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if(selfCareInput8.getText().toString().length() > 0) {
				selfCareCount8 = (selfCareCount8 + 1) % 3;
			}

			if (selfCareCount8 == 0) {
				selfCareImage8.setVisibility(View.VISIBLE);
				selfCareImage8.setImageResource(R.drawable.dotele);
			} else if (selfCareCount8 == 1) {
				selfCareImage8.setVisibility(View.VISIBLE);
				selfCareImage8.setImageResource(R.drawable.slashele);
			} else if (selfCareCount8 == 2) {
				selfCareImage8.setVisibility(View.VISIBLE);
				selfCareImage8.setImageResource(R.drawable.crossele);
			}

			AppUtils.updatePlannerSelfcareState8(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, selfCareCount8);
		}
	});

	// Self-care row 8 watcher, saving through updatePlannerSelfcare8.
	selfCareInput8.addTextChangedListener(new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			if(s.length() == 1) {
				selfCareImage8.setVisibility(View.VISIBLE);
				selfCareImage8.setImageResource(R.drawable.dotele);
			}

			if(s.length() > 0) {
				selfCareEdited8 = true;
				try {
					long stored = AppUtils.hasPlannerId(PlannerActivity.this, entries.get(entries.size() - 1).plannerId);
					Log.e("STATUSSS", ">> " + stored);

					if(stored == 1) {
						AppUtils.updatePlannerSelfcare8(PlannerActivity.this, entries.get(entries.size() - 1).plannerId,"" + s.toString());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				selfCareCount8 = 0; AppUtils.updatePlannerSelfcare8(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
			}

		}

	});

	// Self-care row 8 clear through updatePlannerSelfcare8 and updatePlannerSelfcareState8.
	selfCareImage8.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
				AppUtils.updatePlannerSelfcare8(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
				selfCareInput8.setText("");
				selfCareImage8.setVisibility(View.GONE);
				selfCareCount8 = 0;
				AppUtils.updatePlannerSelfcareState8(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, selfCareCount8);

		}
	});

	// Self-care row 9 tap, saving through updatePlannerSelfcareState9.
	selfCareInput9.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if(selfCareInput9.getText().toString().length() > 0) {
					selfCareCount9 = (selfCareCount9 + 1) % 3;
				}

			if (selfCareCount9 == 0) {
				selfCareImage9.setVisibility(View.VISIBLE);
				selfCareImage9.setImageResource(R.drawable.dotele);
			} else if (selfCareCount9 == 1) {
				selfCareImage9.setVisibility(View.VISIBLE);
				selfCareImage9.setImageResource(R.drawable.slashele);
			} else if (selfCareCount9 == 2) {
				selfCareImage9.setVisibility(View.VISIBLE);
				selfCareImage9.setImageResource(R.drawable.crossele);
			}

			AppUtils.updatePlannerSelfcareState9(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, selfCareCount9);
		}
	});

	// Self-care row 9 watcher, saving through updatePlannerSelfcare9.
	selfCareInput9.addTextChangedListener(new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			if(s.length() == 1) {
				selfCareImage9.setVisibility(View.VISIBLE);
				selfCareImage9.setImageResource(R.drawable.dotele);
			}

			if(s.length() > 0) {
				selfCareEdited9 = true;
				try {
					long stored = AppUtils.hasPlannerId(PlannerActivity.this, entries.get(entries.size() - 1).plannerId);
					Log.e("STATUSSS", ">> " + stored);

					if(stored == 1) {
						AppUtils.updatePlannerSelfcare9(PlannerActivity.this, entries.get(entries.size() - 1).plannerId,"" + s.toString());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				selfCareCount9 = 0; AppUtils.updatePlannerSelfcare9(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
			}

		}

	});

	// Self-care row 9 clear through updatePlannerSelfcare9 and updatePlannerSelfcareState9.
	selfCareImage9.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
				AppUtils.updatePlannerSelfcare9(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
				selfCareInput9.setText("");
				selfCareImage9.setVisibility(View.GONE);
				selfCareCount9 = 0;
				AppUtils.updatePlannerSelfcareState9(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, selfCareCount9);

		}
	});

	// Self-care row 10 tap, saving through updatePlannerSelfcareState10.
	selfCareInput10.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if(selfCareInput10.getText().toString().length() > 0) {
				selfCareCount10 = (selfCareCount10 + 1) % 3;
			}

			if (selfCareCount10 == 0) {
				selfCareImage10.setVisibility(View.VISIBLE);
				selfCareImage10.setImageResource(R.drawable.dotele);
			} else if (selfCareCount10 == 1) {
				selfCareImage10.setVisibility(View.VISIBLE);
				selfCareImage10.setImageResource(R.drawable.slashele);
			} else if (selfCareCount10 == 2) {
				selfCareImage10.setVisibility(View.VISIBLE);
				selfCareImage10.setImageResource(R.drawable.crossele);
			}

			AppUtils.updatePlannerSelfcareState10(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, selfCareCount10);
		}
	});

	// Self-care row 10 watcher; empty text zeroes selfCareCount10 and is saved through
	// updatePlannerSelfcare10.
	selfCareInput10.addTextChangedListener(new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			if(s.length() == 1) {
				selfCareImage10.setVisibility(View.VISIBLE);
				selfCareImage10.setImageResource(R.drawable.dotele);
			}

			if(s.length() > 0) {
				selfCareEdited10 = true;
				try {
					long stored = AppUtils.hasPlannerId(PlannerActivity.this, entries.get(entries.size() - 1).plannerId);
					Log.e("STATUSSS", ">> " + stored);

					if(stored == 1) {
						// Self-care row 10 is written with updatePlannerSelfcare10 and loaded with
						// getPlannerSelfcare10.
						AppUtils.updatePlannerSelfcare10(PlannerActivity.this, entries.get(entries.size() - 1).plannerId,"" + s.toString());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				selfCareCount10 = 0; AppUtils.updatePlannerSelfcare10(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
			}

		}

	});

	// Self-care row 10 clear through updatePlannerSelfcare10 and updatePlannerSelfcareState10.
	selfCareImage10.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
				AppUtils.updatePlannerSelfcare10(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, "");
				selfCareInput10.setText("");
				selfCareImage10.setVisibility(View.GONE);
				selfCareCount10 = 0;
				AppUtils.updatePlannerSelfcareState10(PlannerActivity.this, entries.get(entries.size() - 1).plannerId, selfCareCount10);

		}
	});

	// Like the rows, this watcher writes on every change, including empty text, so clearing the
	// field by keyboard also clears it in storage. It also fires for the setText calls in
	// reloadNotes, which writes the loaded text back to the row of the page just loaded.
	intentionsInput.addTextChangedListener(new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			// Only marks the edit; the save below runs for empty text as well.
			if(s.length() > 0) {
				intentionsEdited = true;
			}

			try {
				long stored = AppUtils.hasPlannerId(PlannerActivity.this, entries.get(entries.size() - 1).plannerId);
				Log.e("STATUSSS", ">> " + stored);

				// Saves only when hasPlannerId returns 1, writing the whole text each time.
				if(stored == 1) {
					AppUtils.updatePlannerIntention(PlannerActivity.this, entries.get(entries.size() - 1).plannerId,""+s.toString());
				}

			} catch (Exception e) {
				// Failures, such as get(-1) on an empty entries list, are printed and the text
				// stays in the field.
				e.printStackTrace();
			}
		}
	});

	// setting current selected date to Button
	btnDate.setText(currentDate);

		//click for homeButton
		imvHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts the dashboard without finishing this activity.
				Intent intent = new Intent(PlannerActivity.this, DashBoard.class);
				startActivity(intent);
			}
		});

		imvInfo.setOnClickListener(new View.OnClickListener() {
			// A per-listener toggle starting at false, so the first tap shows infoLayout and the
			// second hides it.
			public boolean visible;

			@Override
			public void onClick(View v) {
				// A new Fade of 800 milliseconds is built on each tap.
				Transition transition = new Fade();
				transition.setDuration(800L);

				visible = !visible;
				// The transition begins before the visibility change so TransitionManager can
				// animate from the captured current state; setting visibility first would apply it
				// without the fade.
				TransitionManager.beginDelayedTransition(infoLayout, transition);
				infoLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
			}
		});



	}

	/**
	 * Binds every view field from the inflated layout and registers this activity as click
	 * listener for the day arrows, page arrows and planner button; it has to run after
	 * setContentView and before any code that touches these fields.
	 */
	public final void initViews() {
		// get all UI Elements here

			imvHome = findViewById(R.id.imv_home);
			imvInfo = findViewById(R.id.imv_info);
			infoLayout = findViewById(R.id.info_mgs_layout);

			btnDate = findViewById(R.id.btn_datej);
			imvBack = findViewById(R.id.imv_backj);
			imvForward = findViewById(R.id.imv_forwardj);

			btnPlanner = findViewById(R.id.btn_planner);
			imvNoteForward = findViewById(R.id.imv_forwardnotebook);
			imvNoteBack = findViewById(R.id.id_img_back);
			noteInput1 = findViewById(R.id.et_notes);
			noteInput2 = findViewById(R.id.et_notes2);
			noteInput3 = findViewById(R.id.et_notes3);
			noteInput4 = findViewById(R.id.et_notes4);
			noteInput5 = findViewById(R.id.et_notes5);
			noteInput6 = findViewById(R.id.et_notes6);
			noteInput7 = findViewById(R.id.et_notes7);
			noteInput8 = findViewById(R.id.et_notes8);
			noteInput9 = findViewById(R.id.et_notes9);
			noteInput10 = findViewById(R.id.et_notes10);
			todoImage1 = findViewById(R.id.idtodoimage1);
			todoImage2 = findViewById(R.id.idtodoimage2);
			todoImage3 = findViewById(R.id.idtodoimage3);
			todoImage4 = findViewById(R.id.idtodoimage4);
			todoImage5 = findViewById(R.id.idtodoimage5);
			todoImage6 = findViewById(R.id.idtodoimage6);
			todoImage7 = findViewById(R.id.idtodoimage7);
			todoImage8 = findViewById(R.id.idtodoimage8);
			todoImage9 = findViewById(R.id.idtodoimage9);
			todoImage10 = findViewById(R.id.idtodoimage10);
			selfCareImage1 = findViewById(R.id.idsalfcare1);
			selfCareImage2 = findViewById(R.id.idsalfcare2);
			selfCareImage3 = findViewById(R.id.idsalfcare3);
			selfCareImage4 = findViewById(R.id.idsalfcare4);
			selfCareImage5 = findViewById(R.id.idsalfcare5);
			selfCareImage6 = findViewById(R.id.idsalfcare6);
			selfCareImage7 = findViewById(R.id.idsalfcare7);
			selfCareImage8 = findViewById(R.id.idsalfcare8);
			selfCareImage9 = findViewById(R.id.idsalfcare9);
			selfCareImage10 = findViewById(R.id.idsalfcare10);
			// The order of these lookups does not matter; all of them just have to finish before
			// onCreate uses the fields.
			selfCareInput1 = findViewById(R.id.et_notesselfcare1);
			selfCareInput2 = findViewById(R.id.et_notesselfcare2);
			selfCareInput3 = findViewById(R.id.et_notesselfcare3);
			selfCareInput4 = findViewById(R.id.et_notesselfcare4);
			selfCareInput5 = findViewById(R.id.et_notesselfcare5);
			selfCareInput6 = findViewById(R.id.et_notesselfcare6);
			selfCareInput7 = findViewById(R.id.et_notesselfcare7);
			selfCareInput8 = findViewById(R.id.et_notesselfcare8);
			selfCareInput9 = findViewById(R.id.et_notesselfcare9);
			selfCareInput10 = findViewById(R.id.et_notesselfcare10);
			intentionsInput = findViewById(R.id.et_intentions);

			// register all listeners
			imvBack.setOnClickListener(this);
			imvForward.setOnClickListener(this);
			imvNoteForward.setOnClickListener(this);
			imvNoteBack.setOnClickListener(this);
			btnPlanner.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dispatches the clicks routed here by initViews.
		switch (v.getId()) {
		   case R.id.imv_backj:
			// Going back a day always opens page 0 of that date.
			notePage = 0;
               // calendar.add rolls over month and year, so going back from the first of a month
               // lands on the last day of the previous month.
               calendar.add(Calendar.DATE, -1);
			   // currentDate is a separate string, so it has to be reformatted here; otherwise
			   // reloadNotes would load the old date.
			   currentDate = dateFormat.format(calendar.getTime());
                   Log.v("PREVIOUS DATE : ", currentDate);

                   // setting date value to Button
                   btnDate.setText(currentDate);

                   // Loads page 0 of the new date, creating it when hasPlannerPage does not return
                   // 1.
                   reloadNotes();
			break;

		   case R.id.imv_forwardj:
			// Going forward a day also resets the page to 0.
			notePage = 0;
               calendar.add(Calendar.DATE, 1);
			   currentDate = dateFormat.format(calendar.getTime());
                   Log.v("NEXT DATE : ", currentDate);

                   // setting date value to Button
                   btnDate.setText(currentDate);

                   reloadNotes();
			break;
		   case R.id.imv_forwardnotebook:
				// Pages run from 0 to 90: forward from 89 gives 90, and forward from 90 wraps to
				// 0.
				if(notePage < 90) {
					notePage = notePage + 1;
					reloadNotes();
				} else {
					notePage = 0;
					reloadNotes();
				}

                   break;
		   case R.id.id_img_back:
				// Back from page 1 gives 0, and back from 0 wraps to 90, the highest page forward
				// can reach.
				if(notePage != 0) {
					notePage = notePage - 1;
					reloadNotes();
				} else {
					notePage =  90;
					reloadNotes();
				}

           		   break;
		   case R.id.btn_planner:
			   // Starts JournalActivity without finishing this one.
			   Intent intent = new Intent(PlannerActivity.this, JournalActivity.class);
				startActivity(intent);
			   break;

		   // No other view reaches this method, since only the five views registered in initViews
		   // use this listener.
		   default:
			break;
		}
	}

	/**
	 * Repeats the onCreate load for the current currentDate and notePage, with the listeners
	 * already attached. Each setText here fires the matching watcher, which writes the loaded text
	 * back and, for empty text, zeroes the count; the stored states replace those zeros only
	 * because the counts are assigned after all the setText calls.
	 */
	public void reloadNotes() {

		// Browsing to a date or page creates its row when hasPlannerPage does not return 1.
		if (AppUtils.hasPlannerPage(PlannerActivity.this, currentDate, notePage) == 1) {
			Log.e("RINKU", ">> AlreadyAbailable");
		} else {
			AppUtils.insertPlannerPage(PlannerActivity.this, "1", currentDate, notePage);
		}
		// Markers are hidden first because the load below shows them only for rows with text;
		// without this, markers from the previous page would stay on rows that are now empty.
		todoImage1.setVisibility(View.GONE);
		todoImage2.setVisibility(View.GONE);
		todoImage3.setVisibility(View.GONE);
		todoImage4.setVisibility(View.GONE);
		todoImage4.setVisibility(View.GONE);
		todoImage5.setVisibility(View.GONE);
		todoImage6.setVisibility(View.GONE);
		todoImage7.setVisibility(View.GONE);
		todoImage8.setVisibility(View.GONE);
		todoImage9.setVisibility(View.GONE);
		todoImage10.setVisibility(View.GONE);
		selfCareImage1.setVisibility(View.GONE);
		selfCareImage2.setVisibility(View.GONE);
		selfCareImage3.setVisibility(View.GONE);
		selfCareImage4.setVisibility(View.GONE);
		selfCareImage5.setVisibility(View.GONE);
		selfCareImage6.setVisibility(View.GONE);
		selfCareImage7.setVisibility(View.GONE);
		selfCareImage8.setVisibility(View.GONE);
		selfCareImage9.setVisibility(View.GONE);
		selfCareImage10.setVisibility(View.GONE);

		// Replaces entries before any setText, so the watchers fired below write to the newly
		// loaded entry rather than to the previous page.
		entries = AppUtils.queryPlannerEntries(PlannerActivity.this, "1", currentDate, notePage);
		Log.v("DIKSHA", ""+ ("note" + notePage));

		// Any exception, including get(-1) on an empty result, goes to the catch, which resets
		// text and counts.
		try {
			// The watcher fires inside setText, before the state check below; for one-character
			// text it shows the dot, which the branch below then replaces with the stored mark.
			noteInput1.setText(entries.get(entries.size() - 1).getPlannerTodo());
			if(noteInput1.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getTodoState1() == 0) {
					todoImage1.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getTodoState1() == 1) {
					todoImage1.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getTodoState1() == 2) {
					todoImage1.setImageResource(R.drawable.crossele);
				}
				todoImage1.setVisibility(View.VISIBLE);
			}

			noteInput2.setText(entries.get(entries.size() - 1).getPlannerTodo2());
			if(noteInput2.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getTodoState2() == 0) {
					todoImage2.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getTodoState2() == 1) {
					todoImage2.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getTodoState2() == 2) {
					todoImage2.setImageResource(R.drawable.crossele);
				}
				todoImage2.setVisibility(View.VISIBLE);
			}

			noteInput3.setText(entries.get(entries.size() - 1).getPlannerTodo3());
			if(noteInput3.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getTodoState3() == 0) {
					todoImage3.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getTodoState3() == 1) {
					todoImage3.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getTodoState3() == 2) {
					todoImage3.setImageResource(R.drawable.crossele);
				}
				todoImage3.setVisibility(View.VISIBLE);
			}

			noteInput4.setText(entries.get(entries.size() - 1).getPlannerTodo4());
			if(noteInput4.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getTodoState4() == 0) {
					todoImage4.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getTodoState4() == 1) {
					todoImage4.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getTodoState4() == 2) {
					todoImage4.setImageResource(R.drawable.crossele);
				}
				todoImage4.setVisibility(View.VISIBLE);
			}

			noteInput5.setText(entries.get(entries.size() - 1).getPlannerTodo5());
			if(noteInput5.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getTodoState5() == 0) {
					todoImage5.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getTodoState5() == 1) {
					todoImage5.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getTodoState5() == 2) {
					todoImage5.setImageResource(R.drawable.crossele);
				}
				todoImage5.setVisibility(View.VISIBLE);
			}

			noteInput6.setText(entries.get(entries.size() - 1).getPlannerTodo6());
			if(noteInput6.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getTodoState6() == 0) {
					todoImage6.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getTodoState6() == 1) {
					todoImage6.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getTodoState6() == 2) {
					todoImage6.setImageResource(R.drawable.crossele);
				}
				todoImage6.setVisibility(View.VISIBLE);
			}

			noteInput7.setText(entries.get(entries.size() - 1).getPlannerTodo7());
			if(noteInput7.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getTodoState7() == 0) {
					todoImage7.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getTodoState7() == 1) {
					todoImage7.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getTodoState7() == 2) {
					todoImage7.setImageResource(R.drawable.crossele);
				}
				todoImage7.setVisibility(View.VISIBLE);
			}

			noteInput8.setText(entries.get(entries.size() - 1).getPlannerTodo8());
			if(noteInput8.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getTodoState8() == 0) {
					todoImage8.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getTodoState8() == 1) {
					todoImage8.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getTodoState8() == 2) {
					todoImage8.setImageResource(R.drawable.crossele);
				}
				todoImage8.setVisibility(View.VISIBLE);
			}

			noteInput9.setText(entries.get(entries.size() - 1).getPlannerTodo9());
			if(noteInput9.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getTodoState9() == 0) {
					todoImage9.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getTodoState9() == 1) {
					todoImage9.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getTodoState9() == 2) {
					todoImage9.setImageResource(R.drawable.crossele);
				}
				todoImage9.setVisibility(View.VISIBLE);
			}

			noteInput10.setText(entries.get(entries.size() - 1).getPlannerTodo10());
			if(noteInput10.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getTodoState10() == 0) {
					todoImage10.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getTodoState10() == 1) {
					todoImage10.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getTodoState10() == 2) {
					todoImage10.setImageResource(R.drawable.crossele);
				}
				todoImage10.setVisibility(View.VISIBLE);
			}

			// Self-care rows load the same way, through getPlannerSelfcare to getPlannerSelfcare10
			// and their state getters.
			selfCareInput1.setText(entries.get(entries.size() - 1).getPlannerSelfcare());
			if(selfCareInput1.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getSelfcareState1() == 0) {
					selfCareImage1.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getSelfcareState1() == 1) {
					selfCareImage1.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getSelfcareState1() == 2) {
					selfCareImage1.setImageResource(R.drawable.crossele);
				}
				selfCareImage1.setVisibility(View.VISIBLE);
			}

			selfCareInput2.setText(entries.get(entries.size() - 1).getPlannerSelfcare2());
			if(selfCareInput2.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getSelfcareState2() == 0) {
					selfCareImage2.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getSelfcareState2() == 1) {
					selfCareImage2.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getSelfcareState2() == 2) {
					selfCareImage2.setImageResource(R.drawable.crossele);
				}
				selfCareImage2.setVisibility(View.VISIBLE);
			}


			selfCareInput3.setText(entries.get(entries.size() - 1).getPlannerSelfcare3());
			if(selfCareInput3.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getSelfcareState3() == 0) {
					selfCareImage3.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getSelfcareState3() == 1) {
					selfCareImage3.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getSelfcareState3() == 2) {
					selfCareImage3.setImageResource(R.drawable.crossele);
				}
				selfCareImage3.setVisibility(View.VISIBLE);
			}

			selfCareInput4.setText(entries.get(entries.size() - 1).getPlannerSelfcare4());
			if(selfCareInput4.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getSelfcareState4() == 0) {
					selfCareImage4.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getSelfcareState4() == 1) {
					selfCareImage4.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getSelfcareState4() == 2) {
					selfCareImage4.setImageResource(R.drawable.crossele);
				}
				selfCareImage4.setVisibility(View.VISIBLE);
			}

			selfCareInput5.setText(entries.get(entries.size() - 1).getPlannerSelfcare5());
			if(selfCareInput5.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getSelfcareState5() == 0) {
					selfCareImage5.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getSelfcareState5() == 1) {
					selfCareImage5.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getSelfcareState5() == 2) {
					selfCareImage5.setImageResource(R.drawable.crossele);
				}
				selfCareImage5.setVisibility(View.VISIBLE);
			}

			selfCareInput6.setText(entries.get(entries.size() - 1).getPlannerSelfcare6());
			if(selfCareInput6.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getSelfcareState6() == 0) {
					selfCareImage6.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getSelfcareState6() == 1) {
					selfCareImage6.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getSelfcareState6() == 2) {
					selfCareImage6.setImageResource(R.drawable.crossele);
				}
				selfCareImage6.setVisibility(View.VISIBLE);
			}

			selfCareInput7.setText(entries.get(entries.size() - 1).getPlannerSelfcare7());
			if(selfCareInput7.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getSelfcareState7() == 0) {
					selfCareImage7.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getSelfcareState7() == 1) {
					selfCareImage7.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getSelfcareState7() == 2) {
					selfCareImage7.setImageResource(R.drawable.crossele);
				}
				selfCareImage7.setVisibility(View.VISIBLE);
			}

			selfCareInput8.setText(entries.get(entries.size() - 1).getPlannerSelfcare8());
			if(selfCareInput8.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getSelfcareState8() == 0) {
					selfCareImage8.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getSelfcareState8() == 1) {
					selfCareImage8.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getSelfcareState8() == 2) {
					selfCareImage8.setImageResource(R.drawable.crossele);
				}
				selfCareImage8.setVisibility(View.VISIBLE);
			}

			selfCareInput9.setText(entries.get(entries.size() - 1).getPlannerSelfcare9());
			if(selfCareInput9.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getSelfcareState9() == 0) {
					selfCareImage9.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getSelfcareState9() == 1) {
					selfCareImage9.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getSelfcareState9() == 2) {
					selfCareImage9.setImageResource(R.drawable.crossele);
				}
				selfCareImage9.setVisibility(View.VISIBLE);
			}

			selfCareInput10.setText(entries.get(entries.size() - 1).getPlannerSelfcare10());
			if(selfCareInput10.getText().length() > 0) {
				if(entries.get(entries.size() - 1).getSelfcareState10() == 0) {
					selfCareImage10.setImageResource(R.drawable.dotele);
				} else if (entries.get(entries.size() - 1).getSelfcareState10() == 1) {
					selfCareImage10.setImageResource(R.drawable.slashele);
				} else if (entries.get(entries.size() - 1).getSelfcareState10() == 2) {
					selfCareImage10.setImageResource(R.drawable.crossele);
				}
				selfCareImage10.setVisibility(View.VISIBLE);
			}

			intentionsInput.setText(entries.get(entries.size() - 1).getPlannerIntension());

			// saving state
			selfCareCount1 = entries.get(entries.size() - 1).getSelfcareState1();
			// Counts are set after all fields, overwriting the zeros the watchers gave to empty
			// rows; for a row with text and stored state 2, the count ends at 2, so the next tap
			// gives 0.
			selfCareCount2 = entries.get(entries.size() - 1).getSelfcareState2();
			selfCareCount3 = entries.get(entries.size() - 1).getSelfcareState3();
			selfCareCount4 = entries.get(entries.size() - 1).getSelfcareState4();
			selfCareCount5 = entries.get(entries.size() - 1).getSelfcareState5();
			selfCareCount6 = entries.get(entries.size() - 1).getSelfcareState6();
			selfCareCount7 = entries.get(entries.size() - 1).getSelfcareState7();
			selfCareCount8 = entries.get(entries.size() - 1).getSelfcareState8();
			selfCareCount9 = entries.get(entries.size() - 1).getSelfcareState9();
			selfCareCount10 = entries.get(entries.size() - 1).getSelfcareState10();
			// saving todo state

			todoCount1 = entries.get(entries.size() - 1).getTodoState1();
			todoCount2 = entries.get(entries.size() - 1).getTodoState2();
			todoCount3 = entries.get(entries.size() - 1).getTodoState3();
			todoCount4 = entries.get(entries.size() - 1).getTodoState4();
			todoCount5 = entries.get(entries.size() - 1).getTodoState5();
			todoCount6 = entries.get(entries.size() - 1).getTodoState6();
			todoCount7 = entries.get(entries.size() - 1).getTodoState7();
			todoCount8 = entries.get(entries.size() - 1).getTodoState8();
			todoCount9 = entries.get(entries.size() - 1).getTodoState9();
			todoCount10 = entries.get(entries.size() - 1).getTodoState10();
		} catch (Exception e) {
			e.printStackTrace();
			// These clears fire the watchers just as typing does.
			noteInput1.setText("");
			noteInput2.setText("");
			noteInput3.setText("");
			noteInput4.setText("");
			noteInput5.setText("");
			noteInput6.setText("");
			noteInput7.setText("");
			noteInput8.setText("");
			noteInput9.setText("");
			noteInput10.setText("");
			selfCareInput1.setText("");
			selfCareInput2.setText("");
			selfCareInput3.setText("");
			selfCareInput4.setText("");
			selfCareInput5.setText("");
			selfCareInput6.setText("");
			selfCareInput7.setText("");
			selfCareInput8.setText("");
			selfCareInput9.setText("");
			selfCareInput10.setText("");
			intentionsInput.setText("");

			// With counts back at 0, the first tap on newly typed text gives state 1, the slash.
			selfCareCount1 = 0;
			selfCareCount2 = 0;
			selfCareCount3 = 0;
			selfCareCount4 = 0;
			selfCareCount5 = 0;
			selfCareCount6 = 0;
			selfCareCount7 = 0;
			selfCareCount8 = 0;
			selfCareCount9 = 0;
			selfCareCount10 = 0;

			todoCount1 = 0;
			todoCount2 = 0;
			todoCount3 = 0;
			todoCount4 = 0;
			todoCount5 = 0;
			todoCount6 = 0;
			todoCount7 = 0;
			todoCount8 = 0;
			todoCount9 = 0;
			todoCount10 = 0;
		}

	}

	@Override
	public void attachBaseContext(Context newBase)  {
		// The context returned by AppUtils.getLocalizedContext becomes this activity's base
		// context, so its resources resolve through it; this runs before onCreate.
		super.attachBaseContext(AppUtils.getLocalizedContext(newBase));
		// Logs the context as passed in, not the one returned by getLocalizedContext.
		Log.e("Joy", "language " + newBase);
	}

}
