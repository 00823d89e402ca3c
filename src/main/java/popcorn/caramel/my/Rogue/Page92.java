/*
 * Offers two ways out of this page: p33 goes to Page1, and p34 restores saved progress from the
 * "MyCondition" preferences. The restore, which the toolbar menu's lflc item repeats step for
 * step, only shows a toast unless LastCheckpointCount is at least 3. Otherwise it copies each "…2"
 * snapshot value over its live key and opens Page74. The menu also reaches Page1 and PageX10, and
 * Back sends the task to the background.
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

public class Page92 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_page92 must supply toolbar, p33 and p34, since findViewById returns null for an
        // id the layout lacks and the following calls would throw.
        setContentView(R.layout.activity_page92);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);






        // RETURN TO MAIN MENU
        Button goPage1 =findViewById(R.id.p33);
        goPage1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage = new Intent(Page92.this,Page1.class);
                // With CLEAR_TOP, if Page1 is still in this task, every page above it is closed;
                // the menu's rtmm item below starts Page1 without this flag and stacks it on top
                // instead.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        //RESTART FROM LAST CHECKPOINT
        Button restartFromLastCheckpoint =findViewById(R.id.p34);
        restartFromLastCheckpoint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The restored values go into the same "MyCondition" store that the other pages
                // read for skills, gold and stats.
                SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount",0);
                // A missing LastCheckpointCount reads as 0, so 0, 1 or 2 only show the toast and 3
                // or more restores.
                if (LastCheckpoint <3)
                {
                    Toast.makeText(Page92.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
                } else if (LastCheckpoint >=3){

                    // Each snapshot value replaces its live key; for example, moralCount2 5 with
                    // moralCount 9 leaves moralCount at 5, and a snapshot key never written resets
                    // the live value to 0.
                    Integer MoralCount2 = sharedPreferences.getInt("moralCount2",0);
                    MoralCount2 = MoralCount2;
                    editor.putInt("moralCount",MoralCount2);
                    editor.commit();

                    Integer Hitpoints2 = sharedPreferences.getInt("hitPointCount2",0);
                    Hitpoints2 = Hitpoints2;
                    editor.putInt("hitPointCount", Hitpoints2);
                    editor.commit();

                    Integer Gold2 = sharedPreferences.getInt("goldCount2",0);
                    Gold2 = Gold2;
                    editor.putInt("goldCount", Gold2);
                    editor.commit();

                    editor.commit();

                    // getString falls back to "", so a missing WeaponStat2 or ArmorStat2 empties
                    // the live stat.
                    String WeaponStatx = sharedPreferences.getString("WeaponStat2","");
                    WeaponStatx = WeaponStatx;
                    editor.putString("WeaponStat", WeaponStatx);
                    editor.commit();


                    String ArmorStatx = sharedPreferences.getString("ArmorStat2","");
                    ArmorStatx = ArmorStatx;
                    editor.putString("ArmorStat", ArmorStatx);
                    editor.commit();

                    Integer Gem2 = sharedPreferences.getInt("gemCount2",0);
                    Gem2 = Gem2;
                    editor.putInt("gemCount",Gem2);
                    editor.commit();

                    Integer Vial2 = sharedPreferences.getInt("vialCount2",0);
                    Vial2 = Vial2;
                    editor.putInt("vialCount", Vial2);
                    editor.commit();

                    Integer assassinSneakSkillPt2 = sharedPreferences.getInt("assassinSneakSkill2",0);
                    assassinSneakSkillPt2 = assassinSneakSkillPt2;
                    editor.putInt("assassinSneakSkill", assassinSneakSkillPt2);
                    editor.commit();

                    Integer FlamiumSkillCount2 = sharedPreferences.getInt("FlamiumSkill2",0);
                    FlamiumSkillCount2 = FlamiumSkillCount2;
                    editor.putInt("FlamiumSkill", FlamiumSkillCount2);
                    editor.commit();

                    Integer WeaponSkillCount2 = sharedPreferences.getInt("WeaponSkill2",0);
                    WeaponSkillCount2 = WeaponSkillCount2;
                    // No commit follows this put; it stays pending in the editor until the commit
                    // after bearTrapCount writes it.
                    editor.putInt("WeaponSkill", WeaponSkillCount2);

                    Integer bearTrap2 = sharedPreferences.getInt("bearTrapCount2",0);
                    bearTrap2 = bearTrap2;
                    editor.putInt("bearTrapCount",bearTrap2);
                    editor.commit();


                    // Every value is committed before Page74 starts, and without CLEAR_TOP this
                    // page stays in the task beneath it.
                    Intent nextPage = new Intent(Page92.this,Page74.class);
                    startActivity(nextPage);




                }

            }

        });



    }

    /**
     * Inflating menu_page here supplies the rtmm, lflc and SS items that onOptionsItemSelected
     * tests.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true is what makes the menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each id is checked by its own if, and control always reaches the super call at the end.
        if (item.getItemId()==R.id.rtmm)
        {
            // Unlike the p33 button, this start has no CLEAR_TOP, so Page1 is pushed on top of
            // this page.
            Intent nextPage = new Intent(Page92.this,Page1.class);
            startActivity(nextPage);
        }

        if (item.getItemId()==R.id.lflc)
        {

            SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount",0);
            // This branch repeats the p34 button's restore; a change to the threshold or to the
            // list of keys must be made in both places, or the menu and the button will restore
            // different state.
            if (LastCheckpoint <3)
            {
                Toast.makeText(Page92.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >=3){

                // For example, hitPointCount2 20 and hitPointCount 3 leave hitPointCount at 20.
                Integer MoralCount2 = sharedPreferences.getInt("moralCount2",0);
                MoralCount2 = MoralCount2;
                editor.putInt("moralCount",MoralCount2);
                editor.commit();

                Integer Hitpoints2 = sharedPreferences.getInt("hitPointCount2", 0);
                Hitpoints2 = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints2);
                editor.commit();

                Integer Gold2 = sharedPreferences.getInt("goldCount2", 0);
                Gold2 = Gold2;
                editor.putInt("goldCount", Gold2);
                editor.commit();

                editor.commit();

                String WeaponStatx = sharedPreferences.getString("WeaponStat2","");
                WeaponStatx = WeaponStatx;
                editor.putString("WeaponStat", WeaponStatx);
                editor.commit();


                String ArmorStatx = sharedPreferences.getString("ArmorStat2","");
                ArmorStatx = ArmorStatx;
                editor.putString("ArmorStat", ArmorStatx);
                editor.commit();

                Integer Gem2 = sharedPreferences.getInt("gemCount2",0);
                Gem2 = Gem2;
                editor.putInt("gemCount",Gem2);
                editor.commit();

                Integer Vial2 = sharedPreferences.getInt("vialCount2",0);
                Vial2 = Vial2;
                editor.putInt("vialCount", Vial2);
                editor.commit();

                Integer assassinSneakSkillPt2 = sharedPreferences.getInt("assassinSneakSkill2",0);
                assassinSneakSkillPt2 = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt2);
                editor.commit();

                Integer FlamiumSkillCount2 = sharedPreferences.getInt("FlamiumSkill2",0);
                FlamiumSkillCount2 = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount2);
                editor.commit();

                Integer WeaponSkillCount2 = sharedPreferences.getInt("WeaponSkill2",0);
                WeaponSkillCount2 = WeaponSkillCount2;
                // Written by the following commit along with bearTrapCount, since the editor holds
                // puts until a commit.
                editor.putInt("WeaponSkill", WeaponSkillCount2);

                Integer bearTrap2 = sharedPreferences.getInt("bearTrapCount2",0);
                bearTrap2 = bearTrap2;
                editor.putInt("bearTrapCount",bearTrap2);
                editor.commit();


                // Starts only after every restored value has been committed.
                Intent nextPage = new Intent(Page92.this,Page74.class);
                startActivity(nextPage);




            }

        }

        if (item.getItemId()==R.id.SS)
        {
            Intent nextPage = new Intent(Page92.this,PageX10.class);
            startActivity(nextPage);
        }

        // The super result is returned even when an item above was handled.
        return super.onOptionsItemSelected(item);
    }



    /**
     * Other keys go on to the default handling. Back hides the task instead of returning to Page91.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The task moves back whether or not this activity is its root, and the page stays
            // alive, so reopening the app shows it again.
            moveTaskToBack(true);
        }
        // Returning true for Back consumes the key, which keeps the framework from finishing the
        // page.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);}


}
