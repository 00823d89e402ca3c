/*
 * Shows a story page and keeps the game's state in the private "MyCondition" preferences, a file
 * that every page shown here opens by the same name. The options menu is where that shared state
 * is read back. One item restores the live stats from their checkpoint copies, the keys ending in
 * 2, once LastCheckpointCount reaches 3, and then jumps to Page74. The other items open Page1 or
 * PageX10. The back key sends the whole task to the background instead of closing the page, so
 * leaving goes through the button or the menu.
 */
package popcorn.caramel.my.Rogue;

import android.content.Context;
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

/**
 * Story page that adds one to three counters in the "MyCondition" preferences each time it is
 * opened, and offers one route on to Page84.
 */
public class Page83 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page83);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        // A new instance started by an intent gets a null bundle, so each fresh visit counts
        // again: opening the page twice from earlier pages raises each counter by two.
        if (savedInstanceState == null) {
            // A missing key reads as 0, so the first visit stores 1, and a stored 4 becomes 5. This
            // runs when the page opens, so recreating the activity adds nothing.
            Integer MoralCount = sharedPreferences.getInt("moralCount", 0);
            editor.putInt("moralCount", MoralCount + 1);
            Integer Gem = sharedPreferences.getInt("gemCount", 0);
            editor.putInt("gemCount", Gem + 1);
            Integer Vial = sharedPreferences.getInt("vialCount", 0);
            editor.putInt("vialCount", Vial + 1);
            // One synchronous commit writes all three puts together, so the next page already sees
            // the new totals.
            editor.commit();
        }

        Button goPage84 = findViewById(R.id.p33);
        goPage84.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick (View view) {
                Intent nextPage = new Intent(Page83.this, Page84.class);
                // If a Page84 is already in the back stack, CLEAR_TOP closes the activities above
                // it so that copy comes forward instead of a second one stacking up.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(Page83.this, Page1.class);
            startActivity(nextPage);
        }
        if (item.getItemId() == R.id.lflc) {
            SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // A missing count reads as 0. Below 3 there is no checkpoint, so 2 only shows the
            // toast and changes nothing, while 3 or more restores.
            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3) {
                Context context = Page83.this;
                CharSequence text = "There is no last checkpoint";
                int duration = Toast.LENGTH_LONG;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }
            else
            if (LastCheckpoint >= 3) {
                // Each block copies a saved key ending in 2 onto its live key. An unsaved int
                // copies as 0 and an unsaved string as empty, so a stat that was never saved is
                // reset rather than kept.
                Integer MoralCount2 = sharedPreferences.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                editor.putInt("moralCount", MoralCount);
                editor.commit();
                Integer Hitpoints2 = sharedPreferences.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();
                Integer Gold2 = sharedPreferences.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount", Gold);
                editor.commit();
                editor.commit();
                String WeaponStatx = sharedPreferences.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon);
                editor.commit();
                String ArmorStatx = sharedPreferences.getString("ArmorStat2", "");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor);
                editor.commit();
                Integer Gem2 = sharedPreferences.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                editor.putInt("gemCount", Gem);
                editor.commit();
                Integer Vial2 = sharedPreferences.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                editor.putInt("vialCount", Vial);
                editor.commit();
                Integer assassinSneakSkillPt2 = sharedPreferences.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();
                Integer FlamiumSkillCount2 = sharedPreferences.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();
                Integer WeaponSkillCount2 = sharedPreferences.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // WeaponSkill has no commit of its own; the commit after bearTrapCount writes it
                // along with that key.
                editor.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap2 = sharedPreferences.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();


                // Page74 opens after the restore, whatever values were copied.
                Intent nextPage = new Intent(Page83.this, Page74.class);
                startActivity(nextPage);
            }
        }
        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(Page83.this, PageX10.class);
            startActivity(nextPage);
        }
        // The superclass result is returned even after one of the branches above ran.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // moveTaskToBack(true) hides the task without finishing this activity, and returning
            // true consumes the key, so back never reopens the previous page.
            moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
