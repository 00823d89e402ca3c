/*
 * Shows a story page with two buttons: the button with id p20 returns to Page1 with CLEAR_TOP, and
 * the one with id p27 restores the last checkpoint directly. The options menu offers the same
 * checkpoint restore, along with return to Page1 and PageX10. Both restore paths read
 * LastCheckpointCount from the private MyCondition preferences. At 3 or more, they copy every
 * snapshot key ending in 2 over its live key and open Page74; below 3, they show a toast. Back
 * moves the task to the background.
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

public class Page27 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page27);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The button with id p20 leads to Page1, not to another story page.
        Button goPage1 = findViewById(R.id.p20);
        goPage1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage = new Intent(Page27.this, Page1.class);
                // CLEAR_TOP makes an existing Page1 in the task come forward and finishes every
                // activity above it, including this one, rather than stacking a new Page1.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        // Clicking the button with id p27 runs the same restore as the lflc menu item below, so
        // the two stay equivalent only if both are changed together.
        Button goPage74 = findViewById(R.id.p27);
        goPage74.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // getSharedPreferences resolves to the enclosing activity, because the anonymous
                // listener has no method of that name; the preferences are read fresh on each
                // click.
                SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
                SharedPreferences.Editor ed = sharedPreferences.edit();
                // Reading the count on every click means a checkpoint saved after this page opened
                // is seen. If the key is missing, it reads as 0.
                int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);

                if(LastCheckpoint<3)
                {
                    // Inside the listener, this refers to the listener itself, so the activity has
                    // to be named as Page27.this to serve as the Toast context.
                    Toast.makeText(Page27.this,"There is no last checkpoint", Toast.LENGTH_LONG).show();
                }
                else if(LastCheckpoint>=3)
                {
                    //Count of Moral
                    Integer MoralCount2;
                    // Each block reads a key ending in 2 through the preferences object and writes
                    // its live twin through the editor. Reads do not see pending editor writes,
                    // but no key read here is ever written, so the result does not depend on the
                    // order of the blocks.
                    MoralCount2 =sharedPreferences.getInt("moralCount2",0);
                    Integer MoralCount;
                    MoralCount = (MoralCount2);
                    ed.putInt("moralCount", MoralCount);
                    // commit writes the editor's accumulated changes synchronously; its boolean
                    // result is not checked.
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


                    // The gold count was already committed, so this commit has no new pending
                    // change to write.
                    ed.commit();

                    //Weapon
                    String WeaponStatx;
                    // If WeaponStat2 is missing, the getString default is written into WeaponStat,
                    // replacing whatever was there.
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
                    // WeaponSkill is left pending; the bear-trap commit just below writes it
                    // together with bearTrapCount.
                    ed.putInt("WeaponSkill", WeaponSkillCount);

                    //Bear Trap
                    Integer bearTrap2;
                    bearTrap2 =sharedPreferences.getInt("bearTrapCount2",0);
                    Integer bearTrap;
                    bearTrap = (bearTrap2);
                    ed.putInt("bearTrapCount", bearTrap);
                    ed.commit();

                    // The Intent needs the outer activity as its context here too, so it uses
                    // Page27.this rather than the listener.
                    Intent nextPage = new Intent(Page27.this, Page74.class);
                    startActivity(nextPage);}
                }

        });



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // true allows the inflated menu to be displayed.
        return true;
    }

    /**
     * The separate ifs each test a distinct id, so at most one branch runs. The method then
     * returns the superclass result whether or not an item was handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

        int id = item.getItemId();

        if (id == R.id.rtmm) {
            // Unlike the button with id p20, this path opens Page1 without CLEAR_TOP.
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        if(id == R.id.lflc){
            SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = sharedPreferences.edit();
            // The menu path reads the same LastCheckpointCount as the button path; if the key is
            // absent, it reads as 0.
            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);

            // Below 3, the toast branch runs and no preference is changed.
            if(LastCheckpoint<3)
            {
                Toast.makeText(this,"There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if(LastCheckpoint>=3)
            {
                //Count of Moral
                Integer MoralCount2;
                // The menu path duplicates the button's copy sequence block for block, reading
                // each key ending in 2 and writing its live twin.
                MoralCount2 =sharedPreferences.getInt("moralCount2",0);
                Integer MoralCount;
                MoralCount = (MoralCount2);
                ed.putInt("moralCount", MoralCount);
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
                WeaponStatx =sharedPreferences.getString("WeaponStat2","");
                // The weapon is copied as a string; if the snapshot is missing, the live key
                // receives the getString default.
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
                // Nothing is committed here; the commit after bearTrapCount also writes
                // WeaponSkill.
                ed.putInt("WeaponSkill", WeaponSkillCount);

                //Bear Trap
                Integer bearTrap2;
                bearTrap2 =sharedPreferences.getInt("bearTrapCount2",0);
                Integer bearTrap;
                bearTrap = (bearTrap2);
                ed.putInt("bearTrapCount", bearTrap);
                ed.commit();

                // The restored values are committed before Page74 starts, so they are already in
                // the preferences when it starts.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);}
        }

        if (id == R.id.SS) {
            // PageX10 is started as a fresh intent with no flags.
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back is consumed: the task moves behind other apps, whether or not this is its root
     * activity, and true is returned so this page is not finished. Other keys return the
     * superclass result.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            this.moveTaskToBack(true);

        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

    }
}
