/*
 * Shows one story page whose three buttons lead to other pages, reading the shared "MyCondition"
 * preferences to decide whether the first choice is enabled. The toolbar menu offers a return to
 * the title page, a checkpoint restore that copies each saved "…2" value back onto its live key
 * before jumping to Page74, and a jump to PageX10. The Back key sends the whole task to the
 * background rather than leaving the page.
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

public class Page70 extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page70);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Shared Preferences and Editor
        SharedPreferences sharedPreferences = this.getSharedPreferences("MyCondition", MODE_PRIVATE);

        //Button Activity
        Button choice = findViewById(R.id.p33);
        //Grab from shared Preferences
        Integer bearCorpse = sharedPreferences.getInt("bearCorpse", 0);

        //only enabled when the bear corpse is there
        if (bearCorpse == 1){
            choice.setEnabled(true);
        }else{
            choice.setEnabled(false);
        }
        // The listener is attached even when the button is disabled. A disabled button does not
        // deliver clicks, so the enabled state alone gates this path.
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page70.this, Page68.class);
                // CLEAR_TOP finishes the activities above an existing Page68 in the back stack, so
                // the stack does not grow with each visit.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        Button goPage71 = findViewById(R.id.p34);
        goPage71.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page70.this, Page71.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
        // Reusing the variable only changes which view it points at. The p33 button keeps the
        // enabled state set above.
        choice = findViewById(R.id.p35);
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page70.this, Page44.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true makes the inflated menu show.
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId() == R.id.rtmm){
            // Unlike the page buttons, the menu intents set no flags, so each one pushes a new
            // activity on top of the stack.
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if(item.getItemId()==R.id.lflc){
            SharedPreferences sharedPreferences = this.getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // Restoring needs a count of at least 3, and a missing key reads 0 and gives the
            // toast. For example, a count of 2 shows the message, while 3 copies the saved values
            // and opens Page74.
            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);

            if(LastCheckpoint<3){
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }else if (LastCheckpoint>=3){
                //load checkpoint values, if available
                Integer MoralCount=sharedPreferences.getInt("moralCount2", 0);
                // Each restore reads the checkpoint key and writes it to the live key. Absent
                // checkpoint keys fall back to 0 or an empty string, which then overwrite the live
                // values.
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
                // This put has no commit of its own. It is written by the commit after
                // bearTrapCount, since both go through the same editor.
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


        // Every branch falls through here, so the result is always the superclass's answer for the
        // item.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for Back consumes the key, so the default handling that would finish this
        // activity never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
        }

        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
