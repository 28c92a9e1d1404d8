/*
 * Shows the second page of text for the same task number and then starts the timer screen. Like
 * the first page, showtxt and startbtn each read "TaskStarted" from the private SharedPreferences
 * file named by sharedpref_appname; nothing here writes it. showtxt maps values 1 to 20 onto ten
 * passages, with 11 to 20 repeating 1 to 10. The Next button calls startbtn, which opens
 * Task1_TimerActivity for any value from 1 to 20. This screen is normally reached from
 * TaskDataOneActivity, which forwards only for that range.
 */
package fenverio.dhatearnonline.dhatearnonline;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

/**
 * Has no state of its own; the task number always comes from shared preferences, so this page and
 * the first page stay consistent only while that stored value is unchanged between them.
 */
public class TaskDataTwoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_data_two);

        // Runs after setContentView so that R.id.txt can be found in activity_task_data_two;
        // before inflation findViewById would return null.
        showtxt();

        //next button
        View nbutton = findViewById(R.id.next);

        // The listener defers to startbtn, so the stored value is read at the moment of the click.
        nbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startbtn();
            }
        });
    }

    /**
     * Each of the twenty branches starts Task1_TimerActivity, whatever the task number; the number
     * only decides whether the screen opens at all. Example: TaskStarted = 20 opens the timer,
     * while 0 (key missing) or 25 leaves the user on this page.
     */
    public void startbtn() {

        // Uses the same file name resource and key as the first page, so both screens see one
        // shared value.
        SharedPreferences preferences = getSharedPreferences(getString(R.string.sharedpref_appname), MODE_PRIVATE);

        // getInt is called afresh for each comparison; the default 0 is never matched.
        if(preferences.getInt("TaskStarted", 0) == 1){

            // The timer activity receives no extras, so it has to read the task number from
            // preferences itself if it needs it.
            startActivity(new Intent(TaskDataTwoActivity.this,Task1_TimerActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 2){

            startActivity(new Intent(TaskDataTwoActivity.this,Task1_TimerActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 3){

            startActivity(new Intent(TaskDataTwoActivity.this,Task1_TimerActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 4){

            startActivity(new Intent(TaskDataTwoActivity.this,Task1_TimerActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 5){

            startActivity(new Intent(TaskDataTwoActivity.this,Task1_TimerActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 6){

            startActivity(new Intent(TaskDataTwoActivity.this,Task1_TimerActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 7){

            startActivity(new Intent(TaskDataTwoActivity.this,Task1_TimerActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 8){

            startActivity(new Intent(TaskDataTwoActivity.this,Task1_TimerActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 9){

            startActivity(new Intent(TaskDataTwoActivity.this,Task1_TimerActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 10){

            startActivity(new Intent(TaskDataTwoActivity.this,Task1_TimerActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 11){

            startActivity(new Intent(TaskDataTwoActivity.this,Task1_TimerActivity.class));

        } else if(preferences.getInt("TaskStarted", 0) == 12){

            startActivity(new Intent(TaskDataTwoActivity.this,Task1_TimerActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 13){

            startActivity(new Intent(TaskDataTwoActivity.this,Task1_TimerActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 14){

            startActivity(new Intent(TaskDataTwoActivity.this,Task1_TimerActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 15){

            startActivity(new Intent(TaskDataTwoActivity.this,Task1_TimerActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 16){

            startActivity(new Intent(TaskDataTwoActivity.this,Task1_TimerActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 17){

            startActivity(new Intent(TaskDataTwoActivity.this,Task1_TimerActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 18){

            startActivity(new Intent(TaskDataTwoActivity.this,Task1_TimerActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 19){

            startActivity(new Intent(TaskDataTwoActivity.this,Task1_TimerActivity.class));

        }else if(preferences.getInt("TaskStarted", 0) == 20){

            startActivity(new Intent(TaskDataTwoActivity.this,Task1_TimerActivity.class));

        }
    }

    /**
     * Chooses the second passage for the stored task number. Example: TaskStarted = 14 shows the
     * estate-agent passage, the same as for 4. For 3 and 13 the text is identical to what
     * TaskDataOneActivity shows for those values, so both pages read the same.
     */
    public void showtxt(){

        // The layout activity_task_data_two must provide a TextView with id txt, the same id the
        // first page uses in its own layout.
        TextView t = findViewById(R.id.txt);
        SharedPreferences preferences = getSharedPreferences(getString(R.string.sharedpref_appname), MODE_PRIVATE);


        if(preferences.getInt("TaskStarted", 0) == 1){

            // Values 1 to 10 carry the ten distinct passages; each one continues the topic that
            // the first page shows for the same number.
            t.setText("You can also write content online for various publications. Websites like Upwork, Elance etc have companies that need content writers. You can take up projects and finish it on time and deliver it.");

        }else if(preferences.getInt("TaskStarted", 0) == 2){

            t.setText("SEO related projects are in great demand if you are working with websites and blogs. You can easily make minimum Rs. 50000 to Rs. 1 Lac per month by giving SEO services.");

        }else if(preferences.getInt("TaskStarted", 0) == 3){

            t.setText("Thousands of people all over India are making big money by selling different types of products on sites like Amazon, Flipkart, Snapdeal, eBay etc.");

        }else if(preferences.getInt("TaskStarted", 0) == 4){

            t.setText("All you need is a mobile phone and a contact network to enter business as estate agent. You will look people who want to buy, sell or lease their homes or offices.");

        }else if(preferences.getInt("TaskStarted", 0) == 5){

            t.setText("You also have to hire professional desktop publishers if you are getting customers on daily basis.You will also need an office space.");

        }else if(preferences.getInt("TaskStarted", 0) == 6){

            t.setText("You can set price and sell online. All the technical details you will learn online.");

        }else if(preferences.getInt("TaskStarted", 0) == 7){

            t.setText("You need to open a trading account with a sub-broker and start buying & selling stocks through intraday trading.It’s very interesting to make the profit in stock market even if the stock prices fall.");

        }else if(preferences.getInt("TaskStarted", 0) == 8){

            // Passages 8 to 10 continue the general planning advice from the first page rather
            // than naming a business.
            t.setText("This needs to be more than mere guesswork and involves doing accurate and intelligent research. You need to analyze secondary research collected by outside observers, as well as getting primary research that you collect yourself.");

        }else if(preferences.getInt("TaskStarted", 0) == 9){

            t.setText("If you want to start a soap business, for example, you may believe that every dirty body needs your product, but you can’t start with the entire world as your initial market. Even if you’ve developed such a universally needed item as soap.");

        }else if(preferences.getInt("TaskStarted", 0) == 10){

            t.setText("you need to make a list of the materials you’ll need. Some may be tangible, such as five hundred file folders and a large cabinet in which to store them all. Other requirements may be intangible.");

        }else if(preferences.getInt("TaskStarted", 0) == 11){

            // From value 11 on, every string repeats the one ten lower exactly, so a text change
            // has to be made in both places to keep the pair identical.
            t.setText("You can also write content online for various publications. Websites like Upwork, Elance etc have companies that need content writers. You can take up projects and finish it on time and deliver it.");

        } else if(preferences.getInt("TaskStarted", 0) == 12){

            t.setText("SEO related projects are in great demand if you are working with websites and blogs. You can easily make minimum Rs. 50000 to Rs. 1 Lac per month by giving SEO services.");

        }else if(preferences.getInt("TaskStarted", 0) == 13){

            t.setText("Thousands of people all over India are making big money by selling different types of products on sites like Amazon, Flipkart, Snapdeal, eBay etc.");

        }else if(preferences.getInt("TaskStarted", 0) == 14){

            t.setText("All you need is a mobile phone and a contact network to enter business as estate agent. You will look people who want to buy, sell or lease their homes or offices.");

        }else if(preferences.getInt("TaskStarted", 0) == 15){

            t.setText("You also have to hire professional desktop publishers if you are getting customers on daily basis.You will also need an office space.");

        }else if(preferences.getInt("TaskStarted", 0) == 16){

            t.setText("You can set price and sell online. All the technical details you will learn online.");

        }else if(preferences.getInt("TaskStarted", 0) == 17){

            t.setText("You need to open a trading account with a sub-broker and start buying & selling stocks through intraday trading.It’s very interesting to make the profit in stock market even if the stock prices fall.");

        }else if(preferences.getInt("TaskStarted", 0) == 18){

            t.setText("This needs to be more than mere guesswork and involves doing accurate and intelligent research. You need to analyze secondary research collected by outside observers, as well as getting primary research that you collect yourself.");

        }else if(preferences.getInt("TaskStarted", 0) == 19){

            t.setText("If you want to start a soap business, for example, you may believe that every dirty body needs your product, but you can’t start with the entire world as your initial market. Even if you’ve developed such a universally needed item as soap.");

        }else if(preferences.getInt("TaskStarted", 0) == 20){

            // Final branch; values above 20 leave the layout's default text.
            t.setText("you need to make a list of the materials you’ll need. Some may be tangible, such as five hundred file folders and a large cabinet in which to store them all. Other requirements may be intangible.");

        }

    }
}
