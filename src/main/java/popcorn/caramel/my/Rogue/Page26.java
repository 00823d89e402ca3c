/*
 * Shows a story page with two choice buttons: the button with id p20 opens Page27 and the one with
 * id p27 opens Page72, both with CLEAR_TOP. The options menu, which matches the neighbouring
 * pages, returns to Page1, opens PageX10, or restores the last checkpoint. A restore reads the
 * snapshot keys ending in 2 from the private MyCondition preferences, writes them over the live
 * stat keys, and opens Page74, but only when LastCheckpointCount is at least 3. Back sends the
 * task to the background.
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

public class Page26 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page26);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The local variable names do not match the targets: this button, with id p20, opens
        // Page27.
        Button goPage27 = findViewById(R.id.p20);
        goPage27.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage = new Intent(Page26.this, Page27.class);
                // CLEAR_TOP reuses a Page27 already in the task and finishes the activities above
                // it.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        // The button with id p27 opens Page72.
        Button goPage72 = findViewById(R.id.p27);
        goPage72.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage = new Intent(Page26.this, Page72.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true is what makes the inflated menu show.
        return true;
    }

    /**
     * Each id gets its own if, and the method returns the superclass result in every case,
     * including after it has handled an item itself.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

        int id = item.getItemId();

        // Unlike the choice buttons, this menu item opens Page1 without CLEAR_TOP.
        if (id == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        if(id == R.id.lflc){
            SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = sharedPreferences.edit();
            // If the key has never been written, the default 0 selects the toast branch.
            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);

            // The boundary is 3. Example: a stored 2 only shows the message, while 3 restores the
            // stats and moves on to Page74.
            if(LastCheckpoint<3)
            {
                Toast.makeText(this,"There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if(LastCheckpoint>=3)
            {
                //Count of Moral
                Integer MoralCount2;
                // The blocks below all follow one pattern: read the key ending in 2 from the
                // preferences object, then put its value under the live key in the editor. No
                // block writes a key that another block reads, so the blocks can be reordered.
                MoralCount2 =sharedPreferences.getInt("moralCount2",0);
                Integer MoralCount;
                MoralCount = (MoralCount2);
                ed.putInt("moralCount", MoralCount);
                // Each commit writes every change pending in the editor, synchronously.
                ed.commit();

                //Count of HP
                Integer Hitpoints2;
                Hitpoints2 =sharedPreferences.getInt("hitPointCount2",0);
                Integer Hitpoints;
                Hitpoints = (Hitpoints2);
                ed.putInt("hitPointCount", Hitpoints);
                ed.commit();

                //Count of Gold
                Integer Gold2;
                Gold2 =sharedPreferences.getInt("goldCount2",0);
                Integer Gold;
                Gold = (Gold2);
                ed.putInt("goldCount", Gold);
                ed.commit();


                ed.commit();

                //Weapon
                String WeaponStatx;
                // A missing weapon snapshot stores the getString default under WeaponStat.
                WeaponStatx =sharedPreferences.getString("WeaponStat2","");
                String Weapon;
                Weapon =WeaponStatx;
                ed.putString("WeaponStat", Weapon);
                ed.commit();

                //Armor
                String ArmorStatx;
                ArmorStatx =sharedPreferences.getString("ArmorStat2","");
                String Armor;
                Armor =ArmorStatx;
                ed.putString("ArmorStat", Armor);
                ed.commit();

                //Gem
                Integer Gem2;
                Gem2 =sharedPreferences.getInt("gemCount2",0);
                Integer Gem;
                Gem = (Gem2);
                ed.putInt("gemCount", Gem);
                ed.commit();

                //Vial
                Integer Vial2;
                Vial2 =sharedPreferences.getInt("vialCount2",0);
                Integer Vial;
                Vial = (Vial2);
                ed.putInt("vialCount", Vial);
                ed.commit();

                //Assassin
                Integer assassinSneakSkillPt2;
                assassinSneakSkillPt2 =sharedPreferences.getInt("assassinSneakSkill2",0);
                Integer assassinSneakSkillPt;
                assassinSneakSkillPt = (assassinSneakSkillPt2);
                ed.putInt("assassinSneakSkill", assassinSneakSkillPt);
                ed.commit();

                //Flamium
                Integer FlamiumSkillCount2;
                FlamiumSkillCount2 =sharedPreferences.getInt("FlamiumSkill2",0);
                Integer FlamiumSkillCount;
                FlamiumSkillCount = (FlamiumSkillCount2);
                ed.putInt("FlamiumSkill", FlamiumSkillCount);
                ed.commit();

                //Weapon Skill
                Integer WeaponSkillCount2;
                WeaponSkillCount2 =sharedPreferences.getInt("WeaponSkill2",0);
                Integer WeaponSkillCount;
                WeaponSkillCount = (WeaponSkillCount2);
                // This value is still pending here; the commit that follows bearTrapCount writes
                // it.
                ed.putInt("WeaponSkill", WeaponSkillCount);

                //Bear Trap
                Integer bearTrap2;
                bearTrap2 =sharedPreferences.getInt("bearTrapCount2",0);
                Integer bearTrap;
                bearTrap = (bearTrap2);
                ed.putInt("bearTrapCount", bearTrap);
                ed.commit();

                // Page74 is reached only through the restore branch.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);}
        }

        if (id == R.id.SS) {
            // The PageX10 item works the same way on every page that uses menu_page.
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * moveTaskToBack(true) moves the task to the background even if this is not its root activity.
     * Returning true for Back keeps the default handling from finishing this page, while other
     * keys go to the superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            this.moveTaskToBack(true);

        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

    }
}
