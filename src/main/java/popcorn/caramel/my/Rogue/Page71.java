/*
 * Shows a story page that, on first creation, takes one from the shaman life count and adds one
 * each to the moral count and the shaman token count in the shared "MyCondition" preferences. It
 * then offers a single button back to Page44. The toolbar menu returns to the title page, restores
 * the last checkpoint by copying each saved "…2" value onto its live key before opening Page74, or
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

public class Page71 extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page71);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Shared Preferences and Editor
        SharedPreferences sharedPreferences = this.getSharedPreferences("MyCondition", MODE_PRIVATE);
        // These updates run when the page opens. An instance rebuilt after a configuration change
        // comes with a saved state and does not apply them again.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (savedInstanceState == null) {
            //Take a life from the Shaman
            Integer ShamanLife = sharedPreferences.getInt("shamanLifeCount", 0);
            editor.putInt("shamanLifeCount", (ShamanLife-1));
            // This commit writes only the shaman life change. The moral and token puts below share
            // the editor and are written together by the later commit.
            editor.commit();
            //Get Moral
            Integer MoralCount = sharedPreferences.getInt("moralCount", 0);
            // Example: a stored moral count of 4 becomes 5, and a token count of 0 becomes 1.
            editor.putInt("moralCount", (MoralCount+1));
            //Get Shaman Token
            Integer ShamanToken = sharedPreferences.getInt("shamanTokenCount", 0);
            editor.putInt("shamanTokenCount", (ShamanToken+1));
            editor.commit();
        }

        //Button Activity
        Button goPage44 = findViewById(R.id.p33);
        goPage44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page71.this, Page44.class);
                // CLEAR_TOP finishes the activities above an existing Page44 in the back stack, so
                // returning there does not keep this page on the stack.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });





    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true is what makes the inflated menu appear.
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId() == R.id.rtmm){
            // Menu intents carry no flags, so each pushes a new activity on top of the current
            // stack.
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if(item.getItemId()==R.id.lflc){
            SharedPreferences sharedPreferences = this.getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // A count below 3, including the 0 read when the key is absent, only shows the toast.
            // A count of 3 or more runs the restore and opens Page74.
            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);

            if(LastCheckpoint<3){
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }else if (LastCheckpoint>=3){
                //load checkpoint values, if available
                Integer MoralCount=sharedPreferences.getInt("moralCount2", 0);
                // Restored values come from the checkpoint keys. A missing checkpoint key yields 0
                // or an empty string, which replaces the live value.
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
                // No commit follows this put. The commit after bearTrapCount writes it, because
                // both use the same editor.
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


        // All three branches fall through to the superclass, whose result is returned for every
        // item.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // moveTaskToBack(true) moves the whole task, not just this activity, behind other
            // apps.
            moveTaskToBack(true);
        }

        // Other keys go on to the default handling. Back only moves the task to the background.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
