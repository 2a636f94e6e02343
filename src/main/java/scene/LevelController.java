/*
 * Runs one round of play. Four spawner actors on the stage repeatedly create enemies that walk in
 * from the right, top, left and bottom. attackLetterEnemy takes a direction code from 1 to 4 and
 * kills one matching enemy, which explodeEnemy scores. An enemy that finishes its walk calls
 * launchHero, which stops spawning, marks the game over and switches to ResultScreen when the
 * player sprite's animation ends. Enemy names carry the letter that the attack scan matches.
 */
package scene;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

import java.util.ArrayList;

import screen.GameScreen;
import screen.ResultScreen;

import app.game.GameMain;

public class LevelController
{
    private GameScreen game;
    /**
     * Kills since the last incrementCount call; it returns to 0 on every third kill.
     */
    private int killCount = 0;
    
    /**
     * Actors used only as timers: their forever actions drive spawning, and clearing them stops
     * it.
     */
    private final Actor rightSpawner, topSpawner, leftSpawner, bottomSpawner;
    /**
     * Every spawned enemy, kept so launchHero can fade them and reset can remove them; killing an
     * enemy does not take it out of this list.
     */
    private ArrayList<Actor> enemies;
    
    public LevelController(GameScreen game) 
    {
        this.game = game;
        rightSpawner = new Actor();   
        topSpawner = new Actor();
        leftSpawner = new Actor();
        bottomSpawner = new Actor();

        // The spawners must be on the stage, because their actions only run while the stage
        // updates them.
        game.stage.addActor(bottomSpawner);
        game.stage.addActor(leftSpawner);
        game.stage.addActor(topSpawner);
        game.stage.addActor(rightSpawner);    
        
        enemies = new ArrayList<Actor>();
        
    }

    /**
     * Runs when an enemy reaches the end of its walk; xdir is the code of the side it came from
     * and obj is the enemy itself.
     */
    private void launchHero(final int xdir, final Actor obj)
    {
        // gameOver is set below, so only the first enemy to arrive ends the round, and later
        // arrivals return here.
        if (game.gameOver) return;
        // An enemy already killed by attackLetterEnemy is named "done" and must not end the game.
        if( obj.getName().equals("done")) return;
        
        // Play hero kill sound, if sound on
        if (GameMain.soundEnabled) GameMain.audio.getSound("herokill").play();
        
        // Clearing the spawners' forever actions stops any further enemies from spawning.
        rightSpawner.clearActions();
        topSpawner.clearActions();
        leftSpawner.clearActions();
        bottomSpawner.clearActions();
        
        for (int i = 0, n = enemies.size(); i < n; i++) enemies.get(i).addAction(Actions.fadeOut(2f));
        
        // Launch the hero
        MoveToAction launch = null;
        // Each target lies on the side opposite the enemy's spawn point. For example, code 1 (an
        // enemy from the right, spawned at x=400) sends the player sprite to x=-300.
        switch (xdir)
        {
            case 1:
                launch = Actions.moveTo(-300f, 150f, 3f, Interpolation.smoother);
                break;
            case 2:
                launch = Actions.moveTo(100f, -300f, 3f, Interpolation.smoother);
                break;
            case 3:
                launch = Actions.moveTo(480f, 150f, 3f, Interpolation.smoother);
                break;
            case 4:
                launch = Actions.moveTo(480f, 600f, 3f, Interpolation.smoother);
                break;
        }   
        
        game.gameOver = true;
        // The move, one full turn and the fade run together; the move and fade both take 3
        // seconds, so ResultScreen appears only after the sprite has fully faded.
        game.playerSprite.addAction(Actions.sequence(Actions.parallel(launch, Actions.rotateBy(360f, 2f), Actions.fadeOut(3f)), 
            new RunnableAction() { @Override public void run() { ((Game) Gdx.app.getApplicationListener()).setScreen(new ResultScreen(game)); } }));
    }
    
    /**
     * Scores a kill: plays a sound, calls addScore, shows a blood image over the enemy's current
     * position for 0.2 seconds, and counts toward incrementCount.
     */
    private void explodeEnemy(Actor obj)
    {
        // Play enemy kill sound, if sound on
        if (GameMain.soundEnabled) GameMain.audio.getSound("enemykill").play();
        // Update the player score
        game.addScore();
        // Blood splash over the enemy
        Actor blood = GameMain.createImage(GameMain.bloodImage, obj.getX(), obj.getY(), 80, 80);
        blood.addAction(Actions.sequence(Actions.delay(0.2f), Actions.removeActor()));
        game.stage.addActor(blood);
        // For example, kills 1 and 2 only raise killCount; kill 3 resets it to 0 and calls
        // incrementCount, as do kills 6, 9 and so on.
        if (++killCount == 3){
            killCount = 0;
            game.incrementCount();
        }
    }
        
    /**
     * Hit-tests 15 stage points one pixel apart near the centre and kills only the first enemy
     * whose name holds the letter for the code. The codes map as 1 'l' (right spawner), 2 'f'
     * (top), 3 'r' (left) and 4 'b' (bottom); any other code does nothing.
     */
    public void attackLetterEnemy(int xdir)
    {
        int i;
        Actor obj;
  
        switch (xdir)
        {
            case 1:
                for (i = 0; i < 15; i++) 
                {
                    // hit with touchable set to true returns the topmost touchable actor at the
                    // point, or null; this scan covers x=235 to 249 at y=400.
                    obj = game.stage.hit(235 + i, 400f, true);  
                    // Unnamed actors are skipped, which also keeps getName().contains from being
                    // called on null.
                    if (obj != null && obj.getName() != null) 
                    {
                        // The match uses contains, not equals; "done" holds none of l, f, r or b,
                        // so finished enemies never match.
                        if (obj.getName().contains("l")) 
                        {
                            obj.clearActions();
                            // Renamed at once so a later swipe and launchHero both treat it as
                            // finished.
                            obj.setName("done");
                            // Replacing the cleared walk also drops its launchHero callback. The
                            // enemy flies back out on the side it came from while spinning, and
                            // removes itself after 1.7 seconds, when the turn ends.
                            obj.addAction(Actions.sequence(Actions.delay(0f), Actions.parallel(Actions.moveTo(480f, 300f, 1.5f), Actions.rotateBy(360f, 1.7f)), 
                                Actions.removeActor()));
                            // explodeEnemy runs before the new move first acts, so the blood lands
                            // where the enemy was hit.
                            explodeEnemy(obj);
                            // Returning here means one call kills at most one enemy.
                            return;
                        }
                    }
                }
            break;
            case 2:
                for (i = 0; i < 15; i++) 
                {
                    // Top scan: y=430 to 444 at x=235.
                    obj = game.stage.hit(235f, 430 + i, true);  
                    if (obj != null && obj.getName() != null) 
                    {
                        if (obj.getName().contains("f")) 
                        {
                            obj.clearActions();
                            obj.setName("done");
                            obj.addAction(Actions.sequence(Actions.delay(0f), Actions.parallel(Actions.moveTo(320f, 800f, 1.5f), Actions.rotateBy(360f, 1.7f)), 
                                Actions.removeActor()));
                            explodeEnemy(obj);
                            return;
                        }
                    }
                }
            break;

            case 3:
                for (i = 0; i < 15; i++) 
                {
                    // Left scan runs leftward, from x=235 down to 221 at y=400.
                    obj = game.stage.hit(235 - i, 400f, true);  
                    if (obj != null && obj.getName() != null) 
                    {
                        if (obj.getName().contains("r")) 
                        {
                            obj.clearActions();
                            obj.setName("done");
                            obj.addAction(Actions.sequence(Actions.delay(0f), Actions.parallel(Actions.moveTo(-300f, 300f, 1.5f), Actions.rotateBy(360f, 1.7f)), 
                                Actions.removeActor()));
                            explodeEnemy(obj);
                            return;
                        }
                    }
                }
            break;

            case 4:
                for (i = 0; i < 15; i++) 
                {
                    // Bottom scan runs downward, from y=410 down to 396 at x=220.
                    obj = game.stage.hit(220f, 410 - i, true);                       
                    if (obj != null && obj.getName() != null) 
                    {
                        if (obj.getName().contains("b")) 
                        {
                            obj.clearActions();
                            obj.setName("done");
                            obj.addAction(Actions.sequence(Actions.delay(0f), Actions.parallel(Actions.moveTo(300f, -300f, 1.5f), Actions.rotateBy(360f, 1.7f)), 
                                Actions.removeActor()));
                            explodeEnemy(obj);
                            return;
                        }
                    }
                }
            break;
        }
    }

    
    /**
     * Each call adds another forever action to every spawner, so a second call before launchHero
     * or reset clears them doubles the spawn rate.
     */
    public void startSpawning()
    {
        // Right spawner: the first enemy appears at 2 s, then one every 8 s (2 + 6), so at 2, 10,
        // 18 s and so on.
        rightSpawner.addAction(Actions.forever(Actions.sequence(Actions.delay(2f), new RunnableAction()
        {
            @Override
            public void run(){
                final Actor obj = GameMain.createImage(GameMain.zombieImages.get(1), 400f, 380f, 85f, 90f);
                obj.setName("enl");
                // The enemy walks for 8 seconds and waits 0.1 s, then calls launchHero; getActor()
                // is the enemy this action runs on.
                obj.addAction(Actions.sequence(Actions.moveTo(235f, 380f, 8f), Actions.delay(0.1f), new RunnableAction()
                {
                    @Override
                    public void run(){
                        launchHero(1, getActor());
                    }
                }));
                game.stage.addActor(obj);          
                // Tracked so launchHero can fade it and reset can remove it.
                enemies.add(obj);
            }
        }, Actions.delay(6f))));
        
        // Top spawner: the first enemy appears at 4 s, then one every 9 s.
        topSpawner.addAction(Actions.forever(Actions.sequence(Actions.delay(4f), new RunnableAction()
        {
            @Override
            public void run(){
                final Actor obj = GameMain.createImage(GameMain.zombieImages.get(2), 190f, 574f, 85f, 90f);
                obj.setName("enf");
                obj.addAction(Actions.sequence(Actions.moveTo(190f, 430f, 8f), Actions.delay(0.1f), new RunnableAction()
                {
                    @Override
                    public void run(){
                        launchHero(2, getActor());
                    }
                }));
                game.stage.addActor(obj);          
                enemies.add(obj);
            }
        }, Actions.delay(5f))));
        
        // Left spawner: the first enemy appears at 6 s, then one every 14 s.
        leftSpawner.addAction(Actions.forever(Actions.sequence(Actions.delay(6f), new RunnableAction()
        {
            @Override
            public void run(){
                final Actor obj = GameMain.createImage(GameMain.zombieImages.get(3), 10f, 380f, 85f, 90f);
                obj.setName("enr");
                obj.addAction(Actions.sequence(Actions.moveTo(160f, 380f, 8f), Actions.delay(0.1f), new RunnableAction()
                {
                    @Override
                    public void run(){
                        launchHero(3, getActor());
                    }
                }));
                game.stage.addActor(obj);          
                enemies.add(obj);
            }
        }, Actions.delay(8f))));
        
        // Bottom spawner: the first enemy appears at once, then one every 6 s.
        bottomSpawner.addAction(Actions.forever(Actions.sequence(Actions.delay(0f), new RunnableAction()
        {
            @Override
            public void run(){
                final Actor obj = GameMain.createImage(GameMain.zombieImages.get(4), 200f, 178f, 85f, 90f);
                obj.setName("enb");
                obj.addAction(Actions.sequence(Actions.moveTo(200f, 330f, 8f), Actions.delay(0.1f), new RunnableAction()
                {
                    @Override
                    public void run(){
                        launchHero(4, getActor());
                    }
                }));
                game.stage.addActor(obj);          
                enemies.add(obj);
            }
        }, Actions.delay(6f))));
        
    }

    
    /**
     * Does nothing; all timing comes from the actions on the stage's actors.
     */
    public void act (float delta) 
    {
    }
    
    /**
     * Stops spawning and removes every tracked enemy from the stage. It leaves game.gameOver and
     * the player sprite untouched, and spawning restarts only with another startSpawning call.
     */
    public void reset()
    {
        rightSpawner.clearActions();
        topSpawner.clearActions();
        leftSpawner.clearActions();
        bottomSpawner.clearActions();
        for (int i = 0, n = enemies.size(); i < n; i++) enemies.get(i).remove();
        enemies.clear();
        killCount = 0;
     }
    
}
