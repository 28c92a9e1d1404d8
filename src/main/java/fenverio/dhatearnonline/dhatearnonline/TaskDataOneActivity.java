/*
 * Shows the first page of text for a task picked on an earlier screen, then moves on to the second
 * page. Both showtxt and startbtn read the integer stored under "TaskStarted" in the app's private
 * SharedPreferences file, which is named by the sharedpref_appname string resource. Another screen
 * must write this value before this one opens. showtxt chooses one of ten passages for values 1 to
 * 20, and 11 to 20 reuse the text of 1 to 10. The Next button calls startbtn, which opens
 * TaskDataTwoActivity for any value in that range; for anything else, including the default 0 when
 * the key is absent, the layout's own text stays and the button does nothing.
 */
package fenverio.dhatearnonline.dhatearnonline;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

/**
 * Keeps no fields, so each call to showtxt or startbtn reads the stored task number again instead
 * of relying on a value cached at creation.
 */
public class TaskDataOneActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_data_one);

        // Must run after setContentView, because findViewById inside showtxt only finds R.id.txt
        // once the layout is inflated; called earlier, t would be null and setText would throw.
        showtxt();

        //next button
        View nbutton = findViewById(R.id.next);

        // The click only hands off to startbtn, so the navigation decision uses the stored value
        // as it is at click time, not at creation.
        nbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startbtn();
            }
        });

    }

    /**
     * Every branch from 1 to 20 starts the same activity, so the chain acts as a range check:
     * TaskStarted = 7 opens TaskDataTwoActivity, while 0 or 21 matches nothing and the click is
     * ignored. This activity is not finished, so Back from the next page returns here.
     */
    public void startbtn() {

        // The preference file name and the "TaskStarted" key must match those used by
        // TaskDataTwoActivity and by whatever screen stores the task number, or every lookup falls
        // back to 0.
        SharedPreferences preferences = getSharedPreferences(getString(R.string.sharedpref_appname), MODE_PRIVATE);


        // Each else-if calls getInt again with default 0; since no branch tests 0, a missing key
        // leads to no navigation.
        if(preferences.getInt("TaskStarted", 0) == 1){

            startActivity(new Intent(TaskDataOneActivity.this,TaskDataTwoActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 2){

            startActivity(new Intent(TaskDataOneActivity.this,TaskDataTwoActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 3){

            startActivity(new Intent(TaskDataOneActivity.this,TaskDataTwoActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 4){

            startActivity(new Intent(TaskDataOneActivity.this,TaskDataTwoActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 5){

            startActivity(new Intent(TaskDataOneActivity.this,TaskDataTwoActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 6){

            startActivity(new Intent(TaskDataOneActivity.this,TaskDataTwoActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 7){

            startActivity(new Intent(TaskDataOneActivity.this,TaskDataTwoActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 8){

            startActivity(new Intent(TaskDataOneActivity.this,TaskDataTwoActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 9){

            startActivity(new Intent(TaskDataOneActivity.this,TaskDataTwoActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 10){

            startActivity(new Intent(TaskDataOneActivity.this,TaskDataTwoActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 11){

            startActivity(new Intent(TaskDataOneActivity.this,TaskDataTwoActivity.class));

        } else if(preferences.getInt("TaskStarted", 0) == 12){

            startActivity(new Intent(TaskDataOneActivity.this,TaskDataTwoActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 13){

            startActivity(new Intent(TaskDataOneActivity.this,TaskDataTwoActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 14){

            startActivity(new Intent(TaskDataOneActivity.this,TaskDataTwoActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 15){

            startActivity(new Intent(TaskDataOneActivity.this,TaskDataTwoActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 16){

            startActivity(new Intent(TaskDataOneActivity.this,TaskDataTwoActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 17){

            startActivity(new Intent(TaskDataOneActivity.this,TaskDataTwoActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 18){

            startActivity(new Intent(TaskDataOneActivity.this,TaskDataTwoActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 19){

            startActivity(new Intent(TaskDataOneActivity.this,TaskDataTwoActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 20){

            startActivity(new Intent(TaskDataOneActivity.this,TaskDataTwoActivity.class));

        }
    }

    /**
     * Sets the page text from the stored task number. Example: TaskStarted = 13 skips the first
     * twelve tests and shows the marketplace selling passage, the same one shown for 3. A value
     * outside 1 to 20 leaves whatever text the layout defines.
     */
    public void showtxt(){

        // The layout activity_task_data_one must contain a TextView with id txt; the cast is
        // implicit in the generic findViewById.
        TextView t = findViewById(R.id.txt);
        SharedPreferences preferences = getSharedPreferences(getString(R.string.sharedpref_appname), MODE_PRIVATE);


        if(preferences.getInt("TaskStarted", 0) == 1){

            // Values 1 to 10 each get their own passage; the second page for the same number is
            // chosen in TaskDataTwoActivity.showtxt.
            t.setText("This is one of the easiest online business you can start today. You can find number of options in this category and almost all business ideas are without any investment.");

        }else if(preferences.getInt("TaskStarted", 0) == 2){

            t.setText("Web designing and coding for various software applications is great IT business. It can be done on small scale level. Minimum investment is Rs.10,000");

        }else if(preferences.getInt("TaskStarted", 0) == 3){

            t.setText("Thousands of people all over India are making big money by selling different types of products on sites like Amazon, Flipkart, Snapdeal, eBay etc.");

        }else if(preferences.getInt("TaskStarted", 0) == 4){

            t.setText("Instead tutoring offline you can do online via Skype. You get paid for every session you conduct.");

        }else if(preferences.getInt("TaskStarted", 0) == 5){

            t.setText("Desktop publishing is very profitable business however you must know how to work with photoshop.");

        }else if(preferences.getInt("TaskStarted", 0) == 6){

            t.setText("If you have passion for writing and want to publish your book and not getting any publishers then you can write an eBook, publish it online & make money.");

        }else if(preferences.getInt("TaskStarted", 0) == 7){

            t.setText("You can take basic trading of stock market or Forex and start this business from home.");

        }else if(preferences.getInt("TaskStarted", 0) == 8){

            // Values 8, 9 and 10 give general planning advice rather than a specific business
            // idea.
            t.setText("Consider which segment of the local (and/or international) population will be seeking to use your products or services.");

        }else if(preferences.getInt("TaskStarted", 0) == 9){

            t.setText("It's important to be as specific as possible in regard to your market and your product.");

        }else if(preferences.getInt("TaskStarted", 0) == 10){

            t.setText("What will you require to get started? Whether you want to buy an existing company with 300 employees or start your own by adding an extra phone line to your home office desk.");

        }else if(preferences.getInt("TaskStarted", 0) == 11){

            // From here on each string repeats, word for word, the one ten values lower, so
            // editing a passage here leaves its twin at the lower number unchanged.
            t.setText("This is one of the easiest online business you can start today. You can find number of options in this category and almost all business ideas are without any investment.");

        } else if(preferences.getInt("TaskStarted", 0) == 12){

            t.setText("Web designing and coding for various software applications is great IT business. It can be done on small scale level. Minimum investment is Rs.10,000");

        }else if(preferences.getInt("TaskStarted", 0) == 13){

            t.setText("Thousands of people all over India are making big money by selling different types of products on sites like Amazon, Flipkart, Snapdeal, eBay etc.");

        }else if(preferences.getInt("TaskStarted", 0) == 14){

            t.setText("Instead tutoring offline you can do online via Skype. You get paid for every session you conduct.");

        }else if(preferences.getInt("TaskStarted", 0) == 15){

            t.setText("Desktop publishing is very profitable business however you must know how to work with photoshop.");

        }else if(preferences.getInt("TaskStarted", 0) == 16){

            t.setText("If you have passion for writing and want to publish your book and not getting any publishers then you can write an eBook, publish it online & make money.");

        }else if(preferences.getInt("TaskStarted", 0) == 17){

            t.setText("You can take basic trading of stock market or Forex and start this business from home.");

        }else if(preferences.getInt("TaskStarted", 0) == 18){

            t.setText("Consider which segment of the local (and/or international) population will be seeking to use your products or services.");

        }else if(preferences.getInt("TaskStarted", 0) == 19){

            t.setText("It's important to be as specific as possible in regard to your market and your product.");

        }else if(preferences.getInt("TaskStarted", 0) == 20){

            // Last tested value; anything above 20 falls through with no text change.
            t.setText("What will you require to get started? Whether you want to buy an existing company with 300 employees or start your own by adding an extra phone line to your home office desk.");

        }

    }
}
