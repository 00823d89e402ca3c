/*
 * Shows a story page that, on a fresh launch, takes 20 gold from the shared "MyCondition"
 * preferences, adds the same 20 to a separate refund counter and sets armor to Chainmail. Its one
 * button then leads on to Page45. The options menu uses those same preferences: one item copies
 * the checkpoint values (keys ending in 2) back over the live stats and jumps to Page74, and the
 * others open Page1 or PageX10. The back key sends the whole task to the background instead of
 * leaving the page.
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

public class PageX5 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_x5);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        SharedPreferences settings_Page = getSharedPreferences("MyCondition", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings_Page.edit();



        // The bundle is null only when the activity is newly created. A recreation after a
        // rotation therefore does not charge twice, but each new launch of the page charges again.
        // Example: goldCount 50 and deadTraderGoldRefund 0 become 30 and 20. Missing keys read as
        // 0, so a first visit stores -20 gold.
        if (savedInstanceState == null) {
            Integer GP = settings_Page.getInt("goldCount", 0); //20 GP subtracted
            editor.putInt("goldCount", GP-20);

            Integer deadTraderGoldRefundPt = settings_Page.getInt("deadTraderGoldRefund", 0); // 20 GP added to the dead trader's refund
            editor.putInt("deadTraderGoldRefund", deadTraderGoldRefundPt+20);

            String Armor = "Chainmail";
            editor.putString("ArmorStat", Armor);

            // All three writes go out in one synchronous commit, so they are on disk before the
            // player can press the button.
            editor.commit();
        }


        final Button goPage45 = findViewById(R.id.p33);
        goPage45.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code here executes on main thread after user presses button
                Intent nextPage = new Intent(PageX5.this, Page45.class);
                // If a Page45 is already in the back stack, every activity above it is closed and
                // that instance comes forward instead of a second copy being stacked.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);


            }
        });




    }

    // menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The branches are separate ifs that do not return. Whichever one runs, control still
        // reaches the superclass call at the end.
        if (id == R.id.rtmm) {

            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);

        }

        if (id == R.id.lflc) {

            SharedPreferences settings_Page = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings_Page.edit();

            int LastCheckpoint = settings_Page.getInt("LastCheckpointCount", 0);
            // A restore needs LastCheckpointCount of at least 3. With a value of 2 (or no key,
            // read as 0), only the toast appears and the page stays. With 3 or more, the values
            // are copied and Page74 opens.
            if(LastCheckpoint < 3){
                Toast.makeText(PageX5.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if(LastCheckpoint >= 3){ // if active
                // Each live stat is overwritten by its checkpoint copy, which has the same key
                // plus a 2 suffix. Missing copies read as 0 for the counts and as an empty string
                // for weapon and armor.
                Integer MoralCount2 = settings_Page.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                editor.putInt("moralCount", MoralCount);
                editor.commit();

                Integer Hitpoints2 = settings_Page.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();

                Integer Gold2 = settings_Page.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();

                String WeaponStatx = settings_Page.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon);
                editor.commit();

                String ArmorStatx = settings_Page.getString("ArmorStat2", "");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor);
                editor.commit();

                Integer Gem2 = settings_Page.getInt("gemCount2",0);
                Integer Gem = Gem2;
                editor.putInt("gemCount", Gem);
                editor.commit();

                Integer Vial2 = settings_Page.getInt("vialCount2",0);
                Integer Vial = Vial2;
                editor.putInt("vialCount", Vial);
                editor.commit();

                Integer assassinSneakSkillPt2 = settings_Page.getInt("assassinSneakSkill2",0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount2 = settings_Page.getInt("FlamiumSkill2",0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount2 = settings_Page.getInt("WeaponSkill2",0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // This write has no commit of its own. Because it shares the editor, the commit
                // after bearTrapCount saves it.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = settings_Page.getInt("bearTrapCount2",0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Navigation starts only after every copy is committed, so Page74 reads the
                // restored stats.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }

        if (id == R.id.SS) {

            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }



        // The superclass result is returned even when an item above has already been handled.
        return super.onOptionsItemSelected(item);
    }


    //Keyboard Button Overrides
    @SuppressWarnings("static-access")
    public boolean onKeyDown(int KeyCode, KeyEvent event)
    {
        if(KeyCode == event.KEYCODE_BACK)
        {
            // moveTaskToBack(true) backgrounds the whole task, so this page stays alive rather
            // than finishing and revealing the previous one. Returning true below then consumes
            // the key.
            this.moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return KeyCode == event.KEYCODE_BACK || super.onKeyDown(KeyCode, event);
    }

}
