/*
 * Shows an end-of-path page whose first button returns to Page1. Its second button loads the last
 * checkpoint, and so does the options menu. Both loads read LastCheckpointCount from the
 * "MyCondition" preferences. At 3 or more they copy every snapshot key ending in "2" onto the
 * matching live key and then open Page74; below 3 they only show a toast. The menu can also open
 * Page1 or PageX10, and Back sends the task to the background instead of closing the page.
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

public class Page90 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page90);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar acts as the action bar so the menu has somewhere to appear.
        setSupportActionBar(toolbar);

        // On this layout p33 restarts at Page1 instead of moving on through the story.
        Button goPage1 = findViewById(R.id.p33);
        goPage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page90.this, Page1.class);
                // CLEAR_TOP: if Page1 is still in the back stack, every page above it is finished,
                // so going back from Page1 does not return here.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        // Button p34 runs the same checkpoint restore as the menu item, so a change to the
        // restored keys has to be made in both places.
        Button restartFromLastCheckpoint = findViewById(R.id.p34);
        restartFromLastCheckpoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Inside the listener, this refers to the click listener, so Page90.this is the
                // context for preferences, toasts and intents.
                SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);


                // A count under 3 means no checkpoint. For example, a stored 2, or no key at all,
                // read as 0, shows the toast and leaves the state unchanged.
                if (LastCheckpoint < 3) {
                    Toast.makeText(Page90.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();

                } else if (LastCheckpoint >= 3) {
                    // Each snapshot value is read from its "2" key and written under the live key.
                    // When a snapshot key is absent, the live value becomes 0 for numbers and ""
                    // for the weapon and armor names.
                    Integer MoralCount2 = sharedPreferences.getInt("moralCount2", 0);
                    Integer MoralCount = MoralCount2;
                    editor.putInt("moralCount", MoralCount);
                    editor.commit();


                    // The hit points come back as saved at the checkpoint. A save that held 7 HP
                    // sets hitPointCount to 7, whatever it is now.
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
                    // This put has no commit of its own; the commit after the bear trap count
                    // writes it.
                    editor.putInt("WeaponSkill", WeaponSkillCount);
// Bear Trap
                    Integer bearTrap2 = sharedPreferences.getInt("bearTrapCount2", 0);
                    Integer bearTrap = bearTrap2;
                    editor.putInt("bearTrapCount", bearTrap);
                    editor.commit();


                    // Page74 is started after all restored values are committed, so it sees the
                    // checkpoint state. No flags are set, so this page stays under it.
                    Intent nextPage = new Intent(Page90.this, Page74.class);
                    startActivity(nextPage);

                }
            }
        });



    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true lets the menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.




        if (item.getItemId() == R.id.rtmm) {
            // Started without flags, Page1 is pushed on top of this page.
            Intent nextPage = new Intent(this,Page1.class);
            startActivity(nextPage);
        }


        if (item.getItemId() == R.id.lflc) {


            SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The menu path repeats the button's restore, with the activity itself as the context.
            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);


            // The threshold here is 3, the same as on the button: 2 or a missing key gives the
            // toast, and 3 or more restores.
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();

            } else if (LastCheckpoint >= 3) {
                // Each live key is overwritten with its snapshot, defaulting to 0 or "" when the
                // snapshot key is absent.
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
                // WeaponSkill is persisted by the commit after the bear trap count.
                editor.putInt("WeaponSkill", WeaponSkillCount);
// Bear Trap
                Integer bearTrap2 = sharedPreferences.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();


                // The jump to Page74 happens only after the restore is committed.
                Intent nextPage = new Intent(this,Page74.class);
                startActivity(nextPage);

            }


        }



        if (item.getItemId() == R.id.SS) {

            Intent nextPage = new Intent(this,PageX10.class);
            startActivity(nextPage);
        }

        // The superclass return value is used for every item, handled here or not.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Back is consumed. moveTaskToBack(true) hides the whole task, and this page stays in the
        // stack.
        if(keyCode == android.view.KeyEvent.KEYCODE_BACK){



            moveTaskToBack(true);



            return true;
        }
        // Other keys go on to the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
