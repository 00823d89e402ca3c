/*
 * Shows a crossroads page whose four buttons are gated or redirected by counters in the shared
 * "MyCondition" preferences. The cave and Flamium choices are enabled or disabled from counters
 * read once in onCreate, and the village button's target is picked the same way. The city button
 * instead reads its counter at click time and goes to Page73 or Page74. The toolbar menu returns
 * to the title page, restores the last checkpoint by copying each "…2" value onto its live key, or
 * opens PageX10. Back sends the task to the background.
 */
package popcorn.caramel.my.Rogue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class Page72 extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page72);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Shared Preferences and Editor
        SharedPreferences sharedPreferences = this.getSharedPreferences("MyCondition", MODE_PRIVATE);

        //get Conditions
        sharedPreferences.getInt("Cave", 0);
        // These values are read once. A change written by another page while this one stays alive
        // has no effect until the activity is created again.
        int Villagepoints = sharedPreferences.getInt("Village", 0);
        int Flamiumpoints = sharedPreferences.getInt("Flamium", 0);
        Integer assassinCaveInfoPt = sharedPreferences.getInt("assassinCaveInfo", 0);



        //Button Activity
        Button choice = findViewById(R.id.p21);
        //check to see if cave visible
        if (assassinCaveInfoPt<1){
            choice.setEnabled(false);
        }else if(assassinCaveInfoPt>=1){
            choice.setEnabled(true);
        }
        // The listener is attached regardless. While disabled, the button does not deliver the
        // click.
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page72.this, Page21.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);

            }
        });

        //Flamium
        choice = findViewById(R.id.p25);

        //only enabled with enough Flamium points
        if (Flamiumpoints<3){
            choice.setEnabled(false);
        } else if(Flamiumpoints >=3) {
            choice.setEnabled(true);
        }

        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page72.this, Page25.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });


        //Village
        choice = findViewById(R.id.p37);
        //Village points decide where the button leads
        if (Villagepoints<3){
            choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent nextPage = new Intent(Page72.this, PageX18.class);
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);
                }
            });
        }else if(Villagepoints >=3){
            choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent nextPage = new Intent(Page72.this, Page37.class);
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);
                }
            });
        }


        //City
        choice = findViewById(R.id.p73);
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //check if has been through before
                SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
                Integer CityInfo=sharedPreferences.getInt("CityInfoCount", 0);
                // A count of 0, or an absent key, leads to Page73. Any value of 1 or more skips it
                // and opens Page74.
                if(CityInfo<1){
                    Intent nextPage = new Intent(Page72.this, Page73.class);
                    // CLEAR_TOP finishes any activities above an existing Page73 in the back
                    // stack, so the stack does not grow with each visit.
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);
                }else{
                    Intent nextPage = new Intent(Page72.this, Page74.class);
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);
                }




            }
        });




    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true displays the inflated menu.
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId() == R.id.rtmm){
            // The menu intents set no flags, so each pushes a new activity.
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if(item.getItemId()==R.id.lflc){
            SharedPreferences sharedPreferences = this.getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // The checkpoint counter must be at least 3. Below that, including 0 when the key is
            // missing, only a toast shows.
            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);

            if(LastCheckpoint<3){
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }else if (LastCheckpoint>=3){
                //load checkpoint values, if available
                Integer MoralCount=sharedPreferences.getInt("moralCount2", 0);
                // Each live key is overwritten from its checkpoint copy. Missing copies give 0 or
                // an empty string.
                editor.putInt("moralCount", MoralCount);
                editor.commit();
                Integer Hitpoints=sharedPreferences.getInt("hitPointCount2", 0);
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();
                Integer Gold=sharedPreferences.getInt("goldCount2", 0);
                editor.putInt("goldCount", Gold);
                editor.commit();
                editor.commit();
                String WeaponStat=sharedPreferences.getString("WeaponStat2", "");
                editor.putString("WeaponStat", WeaponStat);
                editor.commit();
                String ArmorStat=sharedPreferences.getString("ArmorStat2", "");
                editor.putString("ArmorStat", ArmorStat);
                editor.commit();
                Integer Gem=sharedPreferences.getInt("gemCount2", 0);
                editor.putInt("gemCount", Gem);
                editor.commit();
                Integer Vial=sharedPreferences.getInt("vialCount2", 0);
                editor.putInt("vialCount", Vial);
                editor.commit();

                Integer assassinSneakSkillPt=sharedPreferences.getInt("assassinSneakSkill2", 0);
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount=sharedPreferences.getInt("FlamiumSkill2", 0);
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();
                Integer WeaponSkillCount=sharedPreferences.getInt("WeaponSkill2", 0);
                // This put is written by the commit after bearTrapCount, since both go through the
                // same editor.
                editor.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap=sharedPreferences.getInt("bearTrapCount2", 0);
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }

        }
        if(item.getItemId() == R.id.SS){
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }


        // Every branch reaches this line, so the returned value is always the superclass's answer.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Passing true lets this work even when this page is not the task's root, so the whole
            // task, including the pages below this one, goes behind other apps.
            moveTaskToBack(true);
        }

        // Other keys go on to the default handling. Back moves the task to the background instead
        // of closing this page.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
