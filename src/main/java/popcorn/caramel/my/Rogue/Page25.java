/*
 * Shows a story page with two choice buttons, one to Page26 and one to Page28. The Page28 button
 * is usable only when the shamanTokenCount in the private MyCondition preferences is at least 1.
 * The options menu returns to Page1, opens PageX10, or restores the last checkpoint. A restore
 * copies every snapshot key ending in 2 over its live key, but only when LastCheckpointCount is 3
 * or more, and then opens Page74. Back moves the task to the background rather than finishing the
 * page.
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

public class Page25 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page25);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Button goPage28 = findViewById(R.id.p28);
        SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPreferences.edit();
        // A missing shamanTokenCount reads as 0, which disables the button.
        int ShamanToken = sharedPreferences.getInt("shamanTokenCount", 0);


        // The token count is read once here in onCreate, so the button's enabled state reflects
        // the count at creation time. Example: 0 disables it and 1 or more enables it.
        if(ShamanToken<1)
        {
            goPage28.setEnabled(false);
        }
        else if (ShamanToken>=1)
        {
            goPage28.setEnabled(true);
        }
        // The listener is attached even when the button is disabled; a disabled button does not
        // deliver clicks, so the gate above is the only check.
        goPage28.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage = new Intent(Page25.this, Page28.class);
                // With CLEAR_TOP, a Page28 already in the task is brought forward and everything
                // above it is finished.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        Button goPage26 = findViewById(R.id.p26);
        goPage26.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage = new Intent(Page25.this, Page26.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // true lets the inflated menu be displayed.
        return true;
    }

    /**
     * Only one of the ids can match a given item. Even after handling an item, the method returns
     * the superclass result instead of true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

        int id = item.getItemId();

        if (id == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        if(id == R.id.lflc){
            SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = sharedPreferences.edit();
            // LastCheckpointCount decides the branch. Example: if it is absent or 2, only the
            // toast is shown; if it is 3, all stats are restored.
            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);

            if(LastCheckpoint<3)
            {
                Toast.makeText(this,"There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if(LastCheckpoint>=3)
            {
                //Count of Moral
                Integer MoralCount2;
                // The restore copies values from the keys ending in 2 into their live keys. The
                // Integer locals only box the int from getInt, which returns a primitive, so
                // unboxing in putInt cannot hit null.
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


                // This commit follows one that already wrote the gold count, so the editor has no
                // new changes for it to write.
                ed.commit();

                //Weapon
                String WeaponStatx;
                WeaponStatx =sharedPreferences.getString("WeaponStat2","");
                String Weapon;
                Weapon =WeaponStatx;
                ed.putString("WeaponStat", Weapon);
                ed.commit();

                //Armor
                String ArmorStatx;
                // The armor is copied as a string in the same way as the weapon; if the snapshot
                // key is missing, the getString default is stored.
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
                // This put is not followed by its own commit; the commit after bearTrapCount
                // writes both values.
                ed.putInt("WeaponSkill", WeaponSkillCount);

                //Bear Trap
                Integer bearTrap2;
                bearTrap2 =sharedPreferences.getInt("bearTrapCount2",0);
                Integer bearTrap;
                bearTrap = (bearTrap2);
                ed.putInt("bearTrapCount", bearTrap);
                ed.commit();

                // Page74 is started only after all the puts above, so it reads the restored live
                // values.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);}
        }

        // PageX10 is opened as a plain new intent with no flags.
        if (id == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back pushes the task behind other apps and returns true, so the default Back handling, which
     * would finish this activity, never runs.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            this.moveTaskToBack(true);

        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

    }
}
