/*
 * Runs a side-scrolling jungle game on MIDP phones with the Nokia UI extensions, keeping its state
 * in shared fields that the nested canvases, forms and timer task reach through an outer
 * reference. A FieldMover task fires every 80 ms and, by the state number, ticks the game canvas,
 * the menu canvas, the online score list or the submission form. Each game frame's paint calls
 * calc to scroll, collide and end levels, then draws the pose chosen by rt, which the key handlers
 * set. A finished game leads to name entry, which sorts and saves the score table through SaveGame
 * and can submit it over HTTP.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.sound.SoundListener;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * Every field is shared: the static nested classes hold a reference to this instance and read and
 * write these fields directly, so changing what a field means requires checking GameCanvas, Intro,
 * FieldMover and the forms as well.
 */
public class JungleStory_N40 extends MIDlet implements SoundListener

{

	Display display;
	Intro intro;  // intro and menu screen
	GameCanvas gameCanvas; // game screen
	/**
	 * Built during field initialization with this instance and scheduled once by startApp; its run
	 * method sends each 80 ms tick to the screen that state selects.
	 */
	FieldMover mover=new FieldMover(this);
	/**
	 * A java.util.Timer runs its tasks one at a time on its own thread, so a slow network call
	 * made from a tick delays every later tick.
	 */
	Timer timer=new Timer();
	/**
	 * Created by Entername only when the player chose online submission; FieldMover calls its
	 * scroll while state is 11, and that drives the submit countdown.
	 */
	SubmitPoints subPts;
	/**
	 * Created when Hall of Fame is confirmed from state 6, ticked while state is 12, and released
	 * again when the main menu (state 2) paints.
	 */
	ShowScore shwScr;
	 /**
	  * Set true when the submit prompt (state 13) is accepted with FIRE or the left soft key, and
	  * false when it is declined with the right soft key; after the name is entered, true opens
	  * SubmitPoints and false returns to the menu.
	  */
	 public boolean yes;
	 /**
	  * Counts painted game frames up to 2. The auto-pause in GameCanvas.scroll acts only at 2, and
	  * this is reset to 0 when the game screen is entered or left, so the short time before the
	  * canvas is actually shown does not count as being hidden.
	  */
	 public short gamePaint;

	// sounds
	byte soundBuffer[]=new byte[200];
	/**
	 * A tone that fails to load leaves its field null; the play calls in callcollision, callhazard
	 * and callover sit inside try blocks that swallow the resulting exception.
	 */
	Sound intros=loadSound(this,"/intro.ott",soundBuffer);
	Sound snakecollision=loadSound(this,"/snakecollision.ott",soundBuffer);
	Sound khallas=loadSound(this,"/khallas.ott",soundBuffer);
	Sound cubout=loadSound(this,"/cubout.ott",soundBuffer);
	
	// main game images
		 public Image  bg,foreplants,grnd,  bigbush,tree ,bush,stone,branch1,branch2,tw1,tw2,tw3,tw4,janti,roar1,roar2,tjump,jump,tc1,tc2,tc3,tc4,roar,cub,cub3,cub4,eyes,ditch,snake1,snake2,ivy,tail,trap1,trap2,tjump2;
	
	 		/**
	 		 * Game state. X is the offset of the repeating 640-px scenery strip, dt the unbounded
	 		 * world offset added to level objects, sp the horizontal step calc applies on the next
	 		 * frame, rt the tigress action code, dir 1 when facing right and 2 when facing left,
	 		 * and jumpty her vertical position, 95 on the ground. Each S/E pair is an inclusive
	 		 * index range into the object arrays for the current level; the l-prefixed flags block
	 		 * a repeat hit right after a hazard; gt is the tick counter that scroll cycles from 0
	 		 * to 99.
	 		 */
	 		public short gt,sp,X,bgx,bgx1,rt,sp1,lt,bgx2,counter1,ty,dir,jump1,tx,counter2,tr,counter3,co,counter4,time,snakex1,snakex2,down1,jflag,cflag,lditch,lsnake1,ltrap,jumpty,Xtemp,bgxtemp,bgx1temp,bgx2temp,exact,mftr,livy,jumpy,rtflag,dummy,rtflag1,snakey,snake,level,nextlevel,Seyes,
			Eeyes,Stail,Etail,Sditch,Editch,Sivy,Eivy,Ssnake1,Esnake1,cubcount,Scubcount,Strap,Etrap,timecount,scorecount,lives,gameEnd,troar,rttemp,jumptytemp,jumpytemp,tempend,levelover,menuImages,dtcount,repeat,gameImages;
			 /**
			  * dttemp keeps dt from the moment a jump starts, so a hazard hit during the jump can
			  * rewind to it; storeS is the index of the ditch she fell into, used to draw the
			  * tigress inside it; textup is the y of the sliding game-over text.
			  */
			 public int dttemp,storeS,textup;
			 /**
			  * Only the level-end bonus adds to it, 10 points per remaining time unit, so five
			  * levels add at most 5 × 1500 = 7500, which fits in a short.
			  */
			 public short scorepp;
			
			/**
			 * Tree groups are spread across the 640-px strip; paint picks which groups to draw
			 * from the window the current X falls in.
			 */
			public short treedx[]={43,212,358,509},treedy[]={37,37,37,37};//stores the value of tree x and y coordinates for drawing trees in frame
			public short treeux[]={43,212,358,509},treeuy[]={-20,-20,-20,-20}; // stores the value of tree x and y coordinates for drawing upper part of trees in frame
			public short branchbx[]={44 ,364,515},branchby[]={57,57,57}; // coordinates of the big branches the tigress can land on
			public short branchbfx[]={160,303},branchbfy[]={14,14}; // coordinates of the flipped big branches
			public short branchsx[]={27 ,496},branchsy[]={27,27}; 
			public short branchsfx[]={224},branchsfy[]={44}; 
			/**
			 * Bushes are drawn in fixed groups per scenery section: 0-3 with tree 0, 4-8 with tree
			 * 1, 9-11 with tree 2, 12-17 with tree 3, and 18-20 with the last big branch.
			 */
			public short bushx[]={2,36,73,69,141,145,204,229,244,283,289,368,385,421,456,468,471,475,512,536,571},bushy[]={80,80,80,44,79,00,80,32,80,80,04,80,45,80,9,4,10,80,80,44,80};
			/**
			 * Foreground plants sit 80 px apart; paint draws each one at X and at X plus and minus
			 * repeat, so the strip shows no gap while it wraps.
			 */
			public short grassx[]={-4,74,155,236,318,399,481,560},grassy[]={111,111,111,111,111,111,111,111};
			/**
			 * No method here writes this table; allvar copies it into eyesx to restore every
			 * hidden cub and snake for a new game.
			 */
			public short tempeyesx[][]={{165,567,728 ,89,404,729,733,20,572,896,1105,1581,1684,87,404,484,733,921,1373,1686,20,81,401,1045,568,921,1122,1367,1580},{1 , 2,1,2,1,1,2,2,2,2,1,1,1,1,2,1,2,1,2,1,1,2,1,1,2,1,1,2,1}}; // initial eye x coordinates and kinds
			/**
			 * Row 0 is in world coordinates and is drawn at x + dt. When a roar uncovers a snake,
			 * its x also shifts by 32, -44, 28 or -29 depending on the pose, so the revealed snake
			 * is drawn beside the spot where the eyes were.
			 */
			public short eyesx[][]={{165,567,728 ,89,404,729,733,20,572,896,1105,1581,1684,87,404,484,733,921,1373,1686,20,81,401,1045,568,921,1122,1367,1580},{1 , 2,1,2,1,1,2,2,2,2,1,1,1,1,2,1,2,1,2,1,1,2,1,1,2,1,1,2,1}}; // eye x coordinates and whether it is a cub (1), a hidden snake (2), a revealed snake (4) or gone (0)
			public short eyesy[]={90,75,53,92,52,53,83,90,84,75,16,87,54,53,52,18,92,92,89,52,90,52,52,52,84,75,17,53,87}; // y coordinates of the eyes
			/**
			 * Tail data for a new game; allvar copies entries 0 to 16 of both rows into tailx.
			 */
			public short temptailx[][]={{1188,545,1365,1566 ,305,726,1038,546,720,1037,1411,1566,286,726,940,1376,1676},{1 , 1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1}}; // initial tail x coordinates and visibility flags
			public short tailx[][]={{1188,545,1365,1566 ,305,726,1038,546,720,1037,1411,1566,286,726,940,1376,1676},{1 , 1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1}}; // tail x coordinates and whether the tail is still shown
			public short taily[]={50,51,47,90,11,50,53,52,51,53,87,90,85,51,10,86,52}; // y coordinates of the tails
			/**
			 * World x positions, drawn at x + dt; only the range Sditch to Editch for the current
			 * level is drawn or checked.
			 */
			public short ditchx[]={266,607,1225,452,1229,607,1226,452,1204},ditchy[]={100,100,100,100,100,100,100,100,100}; // stores the x and y coordinates for ditches
			/**
			 * Ground snakes; touching one in calc starts action 9.
			 */
			public short snake1x[]={1007,1328,519,1011,367,689,1008,1651,519,1011,1647,367,689,1008,1651},snake1y[]={63,63,63,63,63,63,63,63,63,63,63,63,63,63,63};
			/**
			 * Hanging ivy; touching it in calc starts action 11.
			 */
			public short ivyx[]={860,218,858,218,1502,219,859,1500,218,1502},ivyy[]={53,53,53,53,53,53,53,53,53,53};
			/**
			 * trapy is the y of a set trap and trapy1 the y of a sprung one; after any trap is
			 * triggered, mftr switches every trap of the level to the sprung image.
			 */
			public short trapx[]={465,307,1109,785,1408,307,1109,824,1728},trapy[]={112,112,112,112,112,112,112,112,112},trapy1[]={106,106,106,106,106,106,106,106,106};
	 
	/**
	 * state selects the screen: 0 splash, 1 intro picture, 2 main menu, 3 story, 4 help, 5 top
	 * scores, 6 hall-of-fame notice, 7 about, 8 exit, 10 game, 11 submission, 12 online scores, 13
	 * submit prompt, 15 pause menu. up, down and fire are one-shot flags that Intro key presses
	 * set and Intro.scroll clears; sound 0 means on.
	 */
	short state,count,introcnt,introStep,selectno,up,down,fire,sound;
	/**
	 * game is 1 once the game screen has painted and gameend is 1 after a game is over; together
	 * they choose the first menu label. selectno is the highlighted item, next counts frames since
	 * a menu move (2 means settled), hpos is the label's y, cnt the arrow animation frame and page
	 * the text page.
	 */
	short gameend=0,width,height,game1,fsc,selectx,selecty,no,game=0,page,hpos=116,cnt,next;
	/**
	 * World offset of level objects; calc resets it to -640 × dtcount at each strip wrap, so it
	 * stays in step with X.
	 */
	public int dt;
	/**
	 * One-shot latches for the snake tone, the hazard tone and the game-over tone. A play clears
	 * its latch; idle and perched poses re-arm the first two, and PlayAgain re-arms all three.
	 */
	public boolean gof=true;
	public boolean gofl=true;
	public boolean gofover=true;
	 
	public Image imgintro,typo;
	/**
	 * store holds the serialized high score table; temp1 and name1 are scratch for a swapped name
	 * and the entered name.
	 */
	String store,temp1,name1;
	/**
	 * Names and scores of the table, kept in descending order by Sorting. Slot 5 is overwritten
	 * with the newest result before each sort, so the lowest entry is the one that can drop out.
	 */
	String str[]={"A","B","C","D","E","F"};
	int scr[]={0,0,0,0,0,0};
	/**
	 * Swap scratch and the per-pass exchange count used by Sorting.
	 */
	public int temp,xch;
	 
	/**
	 * Constructing it already creates the shared name TextField; Intro replaces it with a fresh
	 * form each time a name is asked for.
	 */
	public Entername enterName=new Entername(this);
	public TextField name;
	/**
	 * Set by the right soft key on the game screen or by the auto-pause in GameCanvas.scroll;
	 * while it is set, game keys are ignored and paint draws only the paused bar.
	 */
	public boolean checkPause;
	
	/**
	 * Only builds the two canvases and obtains the Display; resources, saved scores and the timer
	 * are set up in startApp.
	 */
	public JungleStory_N40()
	{
		intro=new Intro(this);
		gameCanvas = new GameCanvas(this);
		display=Display.getDisplay(this);
	}
		
	/**
	 * Called when FIRE is pressed on a finished game. gameend and game mark the run as over, so
	 * the menu offers Play Again and state 10 resets through PlayAgain; state 13 makes the menu
	 * canvas show the submit prompt.
	 */
	public void End()

	{
		gameend=1;
		game1=0;
		game=0;
	    state=13;
		display.setCurrent(intro);
	}
	 
	/**
	 * Called at the start of every unpaused game frame, before anything is drawn, so the positions
	 * it updates are the ones drawn in that frame. It moves the layers by sp, keeps X and dt
	 * aligned across strip wraps, sets the current level's index ranges, checks the level's cub
	 * target, and switches rt to a hazard or branch action when the tigress overlaps an object in
	 * a pose that can hit it.
	 */
	public void calc()

	{
	 	// Parallax: the ground layers move the full sp and the sky half of it, so with sp 4, bgx1
	 	// drops by 4 and bgx by 2; integer division means sp -7 moves bgx by 3.
	 	bgx1-=sp;
		bgx-=(sp/2);
		
		 // X stays within one 640-px strip. Each wrap is counted in dtcount: +1 after moving right
		 // past -640, and -1 after moving left past 640.
		 if(X<=-640)
		{
			X=0;
		  dtcount+=1;
		}
				
		else if(X>=640)
		{
			X=0;
		 dtcount-=1;
		}
		// At a wrap, dt is snapped to the strip count, so after two rightward wraps dt becomes
		// -1280; the step below then moves X and dt together by sp. Beyond 11 wraps in either
		// direction, dt is left as it is.
		if (dtcount>-12&&dtcount<12&&X==0)
		{
		dt=-640*dtcount;
		}
		X-=sp;
		dt-=sp;
		// The sky and ground images are 128 wide and drawn at offset and offset + 128, so these
		// resets keep each offset between -128 and 0; for example, bgx1 at 3 becomes -125.
		if(bgx<-width)
		{bgx=0;
		} else if(bgx>0)
		bgx-=128;
	
		if(bgx1<-width)
		{
		bgx1=0;
		}
		else if(bgx1>0)
		bgx1-=128;
		
		// index ranges of the objects used in the current level
		if(level==1)
		{
			// The ranges are reassigned from level on every frame and are inclusive: level 1 uses
			// eyes 0 to 2, tail 0, ditch 0, ivy 0, snakes 0 and 1, and trap 0.
			Seyes=0;
			Eeyes=2;
			Stail=0;
			Etail=0;	
			Sditch=0;
		    Editch=0;	
			Sivy=0;
			Eivy=0;	
			Ssnake1=0;
			Esnake1=1;	
			Strap=0;
			Etrap=0;
		}
		else if(level==2)
		{
			Seyes=3;
			Eeyes=6;
			Stail=1;
			Etail=3;	
			Sditch=1;
		    Editch=2;	
			Sivy=1;
			Eivy=2;	
			Ssnake1=2;
			Esnake1=3;	
			Strap=1;
			Etrap=2;
		}
		else if(level==3)
		{
			Seyes=7;
			Eeyes=12;
			Stail=4;
			Etail=6;	
			Sditch=3;
		    Editch=4;	
			Sivy=3;
			Eivy=4;	
			Ssnake1=4;
			Esnake1=7;	
			Strap=3;
			Etrap=4;
		}
		else if(level==4)
		{
			Seyes=13;
			Eeyes=19;
			Stail=7;
			Etail=11;	
			Sditch=5;
		    Editch=6;	
			Sivy=5;
			Eivy=7;	
			Ssnake1=8;
			Esnake1=10;	
			Strap=5;
			Etrap=6;
		}
		else if(level==5)
		{
			Seyes=20;
			Eeyes=28;
			Stail=12;
			Etail=16;	
			Sditch=7;
		    Editch=8;	
			Sivy=8;
			Eivy=9;	
			Ssnake1=11;
			Esnake1=14;	
			Strap=7;
			Etrap=8;
		}
	
		// Reaching the cub target ends the level once: cubcount is cleared so this branch cannot
		// fire again. The remaining time is banked at 10 points a unit, so 87 left adds 870, and a
		// level adds at most 1500. The targets are 3, 5, 6, 9 and 11, all the cubs of each level;
		// level 5 sets levelover instead of nextlevel.
		if(cubcount==3&&level==1&&lives>0&&time>0)
		{
			nextlevel=1;
			Scubcount=cubcount;
			cubcount=0;
			timecount=time;
			scorepp+=timecount*10;
		}
		
		else if(cubcount==5&&level==2&&lives>0&&time>0)
		{
			nextlevel=1;
			Scubcount=cubcount;
			cubcount=0;
			timecount=time;
			scorepp+=timecount*10;
		}
		
		else if(cubcount==6&&level==3&&lives>0&&time>0)
		{
			nextlevel=1;
			Scubcount=cubcount;
			cubcount=0;
			timecount=time;
			scorepp+=timecount*10;
		}
		
		else if(cubcount==9&&level==4&&lives>0&&time>0)
		{
			nextlevel=1;
			Scubcount=cubcount;
			cubcount=0;
			timecount=time;
			scorepp+=timecount*10;
		}
		
		else if(cubcount==11&&level==5&&lives>0&&time>0)
		{
			levelover=1;
			Scubcount=cubcount;
			cubcount=0;
			timecount=time;
			scorepp+=timecount*10;
		}
	 
		// A ditch catches the tigress when its screen position ditchx + dt lies between -18 and
		// 58, she is not mid-jump, and she is in a ground pose; for example, ditch 0 at 266 with
		// dt -250 is at 16. storeS records which ditch it was, so the fall can be drawn inside it.
		for(int i=Sditch;i<=Editch;i++)
			{
				if(ditchx[i]+(dt)<58&&ditchx[i]+(dt)>-18 && jflag==0 && lditch==0 && (rt==0 || rt==1 || rt==2 || rt==3 || rt==13 || rt==14 || rt==6 || rt==7 || rt==19 || rt==20))
				{
					counter1=0;
					rt=8;
					storeS=i;
				}
			}
	
			// Snakes bite only near ground height (jumpty 56 to 95). For the left-facing and
			// left-jumping poses 2, 3, 5 and 14 the window is screen x 16 to 51 instead of 31 to
			// 67.
			for(int i=Ssnake1;i<=Esnake1;i++) 
			{
				if(snake1x[i]+(dt)<68&&snake1x[i]+(dt)>30 && jumpty>55 && jumpty<=95 && lsnake1==0 && (rt==0 || rt==1 || rt==4 || rt==13 ) )
				{
					counter1=0;
					rt=9;
				}
				else if(snake1x[i]+(dt)<52&&snake1x[i]+(dt)>15 && jumpty>55 && jumpty<=95 && lsnake1==0 && (rt==3 || rt==2 || rt==5 || rt==14 ) )
				{
					counter1=0;
					rt=9;
				}
			}
		 
			// Traps catch only on the ground. mftr = 1 makes paint draw every trap of the level
			// sprung until the hit has been handled.
			for(int i=Strap;i<=Etrap;i++)
			{
				if(trapx[i]+(dt)<79&&trapx[i]+(dt)>16 && jflag==0 && ltrap==0 && (rt==0 || rt==1 || rt==13 || rt==6 || rt==19 ) )
				{
					counter1=0;
					rt=10;
					mftr=1;
				}
				else if(trapx[i]+(dt)<75&&trapx[i]+(dt)>7 && jflag==0 && ltrap==0 && (rt==3 || rt==2 || rt==14 || rt==7 || rt==20) )
				{
					counter1=0;
					rt=10;
					mftr=1;
				}
			}
			
			// Ivy uses the same two-window pattern as the snakes and starts action 11.
			for(int i=Sivy;i<=Eivy;i++)
			{
				if(ivyx[i]+(dt)<78&&ivyx[i]+(dt)>40&&cflag==0 && livy==0 && (rt==0 || rt==1 || rt==4 || rt==15 || rt==13 ) ) 
				{
					counter1=0;
					rt=11;
				}
				else if(ivyx[i]+(dt)<65&&ivyx[i]+(dt)>26&&cflag==0 && livy==0 && (rt==3 || rt==2 || rt==5 || rt==16 || rt==14) ) 
				{
					counter1=0;
					rt=11;
				}
			}
			
			// Branches belong to the repeating scenery, so they are tested against X rather than
			// dt. A jump rises through jumpty 49 (see action 4), which lies in the 49-50 band; a
			// big branch at screen x 23 to 32 while facing right then perches the tigress (action
			// 15). rtflag blocks a second landing until an idle ground pose clears it.
			for(int i=0;i<=branchbx.length-1;i++)
			{
				if(branchbx[i]+X<33&&branchbx[i]+X>22 && jumpty>48 && jumpty<51 && rtflag==0 && dir==1) 
				{
					rt=15;
					counter1=0;
					jumpy=0;
					rtflag=1;
				}
			}
			
			// The same landing while facing left uses screen x 18 to 26 and perches her facing
			// left (action 16).
			for(int i=0;i<=branchbx.length-1;i++)
			{
				if(branchbx[i]+X<27&&branchbx[i]+X>17 && jumpty>48 && jumpty<51 && rtflag==0 && dir==2) 
				{
					rt=16;
					counter1=0;
					jumpy=0;
					rtflag=1;
				}
			}
				
			// A jump from a big branch rises to jumpty 3 (see action 4), inside the 2-30 band. The
			// second flipped branch in either facing, or the second small branch while facing
			// left, then puts her on the upper branch (action 17). rtflag1 blocks repeats until an
			// idle pose clears it.
			if(branchbfx[1]+X<17&&branchbfx[1]+X>-17&&jumpty>1 && jumpty<31 && rtflag1==0  ) 
				{
					rt=17;
					rtflag1=1;
				}
			 else if(branchsx[1]+X<45&&branchsx[1]+X>1 && jumpty>1 && jumpty<31 && rtflag1==0 && dir==2 )
			 {
				 rt=17;
					rtflag1=1;
			 }
	
		// Only revealed snakes (kind 4) bite, and only near the ground. Each window fits one group
		// of poses: standing or crouching right, falling right (13), standing or crouching left,
		// and falling left (14). With width 128, the first window is screen x 68 to 88.
		for(int i=Seyes;i<=Eeyes;i++) 
		{
			if(eyesx[0][i]+dt<((width/2)+25)&&eyesx[0][i]+dt>((width/2)+3) && (rt==0||rt==19|| rt==1 || rt==6) && eyesx[1][i]==4 && jumpty>55 && jumpty<=95)
			{
				counter1=0;
				rt=12;
			}
			else if(eyesx[0][i]+dt<((width/2)+39)&&eyesx[0][i]+dt>14 && rt==13 && eyesx[1][i]==4 && jumpty>55 && jumpty<=95)
			{
				counter1=0; 
				rt=12;
			}
			else if(eyesx[0][i]+dt<31&&eyesx[0][i]+dt>7 && (rt==3||rt==20|| rt==2 || rt==7) && eyesx[1][i]==4 && jumpty>55 && jumpty<=95)
			{
				counter1=0;
				rt=12;
			}
			else if(eyesx[0][i]+dt<94&&eyesx[0][i]+dt>51 && rt==14 && eyesx[1][i]==4 && jumpty>55 && jumpty<=95)
			{
				counter1=0;
				rt=12;
			}
		}
	}

	/**
	 * Rewinds every scroll offset to the snapshot taken when the jump began, undoing the distance
	 * covered in a jump that ended in a hazard.
	 */
	public void back()
	{  
		dt=dttemp;
		X=Xtemp;
		bgx=bgxtemp;
		bgx1=bgx1temp;
		bgx2=bgx2temp;
	}
	
	/**
	 * Clears the jump snapshot; exact 0 tells the hazard handling to push the tigress back instead
	 * of rewinding. Idle and perched poses call this every frame, so a snapshot taken at take-off
	 * is gone one frame after she settles.
	 */
	public void backzero()
	 
	{
		dttemp=0;
		exact=0;
		Xtemp=0;
		bgxtemp=0;
		bgx1temp=0;
		bgx2temp=0;
	}
	
	/**
	 * Fixed backdrop shared by the three game-over screens; it repeats the layout paint draws for
	 * the level-complete screen.
	 */
	public void drawEndScene(Graphics g,DirectGraphics dg)
	{

		g.setColor(0);
	   	g.fillRect(0,0,width, height);
	
		g.drawImage(bg,0,0,Graphics.TOP|Graphics.LEFT);
		
		g.drawImage(bigbush,0,54,Graphics.TOP|Graphics.LEFT);
		g.drawImage(grnd,0,91,Graphics.TOP|Graphics.LEFT);
	
		g.drawImage(tree,84,-20,Graphics.TOP|Graphics.LEFT);
		g.drawImage(tree,84,37,Graphics.TOP|Graphics.LEFT);
		
		dg.drawImage(branch1,32,14,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);		
		dg.drawImage(branch2,96,44,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
		g.drawImage(bush,17,00,Graphics.TOP|Graphics.LEFT);
		g.drawImage(bush,101,32,Graphics.TOP|Graphics.LEFT);
		
		g.drawImage(bush,13,78,Graphics.TOP|Graphics.LEFT);
		g.drawImage(bush,76,78,Graphics.TOP|Graphics.LEFT);
		g.drawImage(bush,116,78,Graphics.TOP|Graphics.LEFT);
	}

	/**
	 * Stops all four tones so that only one plays, then plays the snake tone once. gof stays false
	 * until an idle or perched pose re-arms it, so a hit lasting several frames sounds only once.
	 * Nothing plays when sound is 1.
	 */
	public void callcollision()
	{
	 	 if(sound==0&&gof==true)
		 {
			try {
				intros.stop();
				 snakecollision.stop();
					khallas.stop();
					cubout.stop();
				snakecollision.play(1);
				gof=false;
					} catch (Exception e) {}
		 }
	}
	
	/**
	 * Same pattern for the trap, ivy and ditch tone, latched by gofl.
	 */
	public void callhazard()
	{
		if(sound==0&&gofl==true )
		 {
			try 
			{
				intros.stop();
				 snakecollision.stop();
					khallas.stop();
					cubout.stop();
				khallas.play(1);
				gofl=false;
		 			} catch (Exception e)
				{}
		 }
	}
 
	/**
	 * Plays the same tone at game over. gofover is re-armed only by PlayAgain, so the end screens,
	 * which call this every frame, sound once.
	 */
	public void callover()
	{
	 	 if(sound==0&&gofover==true)
		 {
			try {
				intros.stop();
				 snakecollision.stop();
					khallas.stop();
					cubout.stop();
					khallas.play(1);
					gofover=false;
					} catch (Exception e) {}
		 }
	}
	
	/**
	 * Menu images are bg and the title overlay; menuImages records that they are loaded. The intro
	 * image is dropped first to free heap.
	 */
	public void loadMenuImages()
	{
		menuImages=1;
		   	imgintro=null;
			try{
				bg=Image.createImage("/bg.png");	
				typo=Image.createImage("/typo.png");	
			}
			catch (Exception e){}
	}
	
	/**
	 * bg is not loaded here; the game keeps the sky image the menu loaded and adds only the two
	 * ground layers. typo and the intro picture are released first.
	 */
	public void loadGameImages()
	{
		gameImages=1;
		   	imgintro=null;
			typo=null;
			try{
			grnd=Image.createImage("/grnd.png");
			bigbush=Image.createImage("/bigbush.png");
			}
			catch (Exception e){}
	}
	/**
	 * Drops the large images so they can be collected, and clears menuImages and gameImages so the
	 * next screen reloads what it needs. bush goes too, which is why the game paint reloads it when
	 * null.
	 */
	public void nullimg()
	{
		menuImages=0;
		gameImages=0;
		try{
			imgintro=null;
			bg=null;
			bigbush=null;
			grnd=null;
			bush=null;
	}
	catch (Exception e){}
	}

/**
 * Starts a fresh run from the menu after a finished game: next = 2 makes the menu label show at
 * once, allvar resets the play state, and the three sound latches are re-armed.
 */
public void PlayAgain() {
	    next = 2;
		allvar();
		gof=true;
		gofl=true;
		gofover=true;
			}
	
/**
 * Resets a run: positions, level 1, 3 lives, 150 time units, all counters and flags, and the
 * hidden cubs, snakes and tails. It also fixes the logical screen at 128 × 128, which every layout
 * offset in this class assumes.
 */
public void allvar()
{
		bgx=0;
		 bgx1=0;
		
		ty=95;
		tx=36;
		jumpty=95;
		snakey=103;
		snakex1=58;
		snakex2=15;
		level=1;
		lives=3;
		time=150;
		X=0;
		repeat=640;
		width=128;
		height=128;
		// The game-over text starts 20 px below the screen and slides up 3 px a frame: from 148 it
		// stops at 52 on the lives and time screens, and at 40 on the final screen.
		textup=height+20;
		dt=0;
		sp=0;
		rt=0;
		nextlevel=0;
		counter1=0;
		counter2=0;
		counter3=0;
		counter4=0;
		tr=0;
		down1=0;
		jflag=0;
		scorepp=0;
		cflag=0;
		lditch=0;
		lsnake1=0;
		ltrap=0;
		exact=0;
		mftr=0;
		jumpy=0;
		rtflag=0;
		Seyes=0;
		Eeyes=0;
		Stail=0;
		Etail=0;
		Sditch=0;
		Editch=0;
		Ssnake1=0;
		Esnake1=0;
		Sivy=0;
		Eivy=0;
		Strap=0;
		Etrap=0;
		rttemp=0;
		dtcount=0;
		storeS=0;
		cubcount=0;
		Scubcount=0;
		troar=0;
		tempend=0;
		menuImages=0;
		gameImages=0;	
		 
	// Restores all 29 eyes and the 17 tail positions, undoing the reveals and rescues of the
	// previous run.
	for(int i=0;i<=28;i++)
	{
		eyesx[0][i]= tempeyesx[0][i];
		eyesx[1][i]= tempeyesx[1][i];
	}
	
	for(int i=0;i<=16;i++)
	{
		tailx[0][i] = temptailx[0][i];
	 	tailx[1][i] = temptailx[1][i];
	}
}
    
 /**
  * Reads a tone resource with a single read into buffer, copies exactly the bytes read, and wraps
  * them as a Nokia tone Sound. A missing resource, or an empty file (read returns -1, making the
  * array size negative), ends in the catch, which prints the trace and returns null.
  */
 public static Sound loadSound(MIDlet midlet, String resource, byte[] buffer)
    {
        Sound sound;
		try 
		{
			    DataInputStream dis = new DataInputStream(midlet.getClass().getResourceAsStream(resource));

		        int bytesread = dis.read(buffer);
		        
		        byte output[] = new byte[bytesread];
		        System.arraycopy(buffer,0,output,0,output.length);

            sound = new Sound(output, Sound.FORMAT_TONE);
		   dis.close();	
        } 
        catch (Exception ex) 
        {
            ex.printStackTrace();
            sound = null;
        }
       return ( sound);
    }
 
	/**
	 * Bubble sort of scr into descending order, swapping the matching names in str so each pair
	 * stays together; a pass with no exchange returns early. A new 45 at the end of 50, 40, 30,
	 * 20, 10 rises one place per pass and reaches second place on the fourth pass; the fifth pass
	 * finds no swap. Because the comparison is strict, a new score equal to an old one stays below
	 * it.
	 */
	public void Sorting(){
		
			for(int i=0;i<scr.length;i++)
			{
				xch=0;
				for(int k=0;k<scr.length-i-1;k++)
				{
					if(scr[k] < scr[k+1])
					{	
						temp = scr[k];
						temp1 = str[k];
			     		scr[k] = scr[k+1];
			     		str[k] = str[k+1];
			     		scr[k+1] = temp;
			     		str[k+1] = temp1;
			   			xch++;
					}
				} 
					if(xch==0)//if no string was exchanged then the list is sorted
						return;
			}
	}
	
	/**
	 * The saved table is read before the images load. All images share one try, so the first
	 * failure leaves that image and every one after it null. On a resume the platform calls it
	 * again with the paused screen still current, and the game and its timer carry on as they were.
	 */
	public void startApp()
	{
		// Returning early on resume also keeps mover from being scheduled a second time, which a
		// TimerTask does not allow.
		if(display.getCurrent()!=null)
			return;
		// The saved table is parsed into str and scr; if it cannot be parsed, the defaults A to F
		// with score 0 remain.
		store=SaveGame.getGameData();
		restartGame(store);
		
		try
		{
			foreplants=Image.createImage("/foreplants.png");
			tree=Image.createImage("/tree.png");
			branch1=Image.createImage("/branch1.png");
			branch2=Image.createImage("/branch2.png");
			tw1=Image.createImage("/tw1.png");
			tw2=Image.createImage("/tw2.png");
			tw3=Image.createImage("/tw3.png");
			tw4=Image.createImage("/tw4.png");
			janti=Image.createImage("/janti.png");
			tjump=Image.createImage("/tjump.png");
			jump=Image.createImage("/jump.png");
			tc1=Image.createImage("/tc1.png");
			tc2=Image.createImage("/tc2.png");
			tc3=Image.createImage("/tc3.png");
			tc4=Image.createImage("/tc4.png");
			cub=Image.createImage("/cub.png");
			cub3=Image.createImage("/cub3.png");
			cub4=Image.createImage("/cub4.png");
			eyes=Image.createImage("/eyes.png");
			ditch=Image.createImage("/ditch.png");
			snake1=Image.createImage("/snake1.png");
			snake2=Image.createImage("/snake2.png");
			ivy=Image.createImage("/ivy.png");
			tail=Image.createImage("/tail.png");
			trap1=Image.createImage("/trap1.png");
			trap2=Image.createImage("/trap2.png");
			tjump2=Image.createImage("/tjump2.png");
			roar1=Image.createImage("/roar1.png");
			roar2=Image.createImage("/roar2.png");
			typo=Image.createImage("/typo.png");  
			
			  }catch (Exception e) {
		}
		
		// allvar runs after the images and fixes width and height at 128, which the splash screen
		// needs on its first paint.
		allvar();
		state=0;
		count=0;
		 
		up=0;
		down=0;
		fire=0;
		sound=0;
		selectx=0;
		selecty=30;
		selectno=1;
		no=1;
        next=2;
		// The first tick runs at once, then one every 80 ms; most animation counters advance once
		// per repaint, and these ticks request the repaints.
		timer.schedule(mover,0,80); 
		display.setCurrent(intro);
	}
	/**
	 * Scheme and host of the online score server: the Score-Server property, else the built-in
	 * address.
	 */
	String scoreServer()
	{
		String s=getAppProperty("Score-Server");
		return s==null?"http://203.0.113.10":s;
	}

	/**
	 * Left empty; the game pauses itself when GameCanvas.scroll finds its screen hidden.
	 */
	public void pauseApp() {}
	 
	public void destroyApp(boolean unconditional) {}

	public void soundStateChanged(Sound sound, int event) {}

	// parses the saved high score table: name@score/name*score~name^score(name)score!name#score%name&score
	void restartGame(String s)
	{
		// Each name runs up to the next delimiter and each score up to the one after it, so the
		// default table reads back from A@0/B*0~C^0(D)0!E#0%F&0. A null string, a missing
		// delimiter or a bad number throws; the catch keeps the entries already read and the
		// defaults for the rest.
		try
		{
			str[0]=s.substring(0,s.indexOf('@'));
			scr[0]=Integer.parseInt(s.substring(s.indexOf('@')+1,s.indexOf('/')));
			str[1]=s.substring(s.indexOf('/')+1,s.indexOf('*'));
			scr[1]=Integer.parseInt(s.substring(s.indexOf('*')+1,s.indexOf('~')));
			str[2]=s.substring(s.indexOf('~')+1,s.indexOf('^'));
			scr[2]=Integer.parseInt(s.substring(s.indexOf('^')+1,s.indexOf('(')));
			str[3]=s.substring(s.indexOf('(')+1,s.indexOf(')'));
			scr[3]=Integer.parseInt(s.substring(s.indexOf(')')+1,s.indexOf('!')));
			str[4]=s.substring(s.indexOf('!')+1,s.indexOf('#'));
			scr[4]=Integer.parseInt(s.substring(s.indexOf('#')+1,s.indexOf('%')));
			str[5]=s.substring(s.indexOf('%')+1,s.indexOf('&'));
			scr[5]=Integer.parseInt(s.substring(s.indexOf('&')+1,s.length()));
		}
		catch (Exception e)
		{
			System.out.println("Here is an exception in reading Game settings"+e);
		}
	}

	/**
	 * FullCanvas uses the whole screen with no soft key labels, so the game reads the soft keys as
	 * the raw key codes -6 and -7.
	 */
	public static class GameCanvas extends FullCanvas
	{
		private final JungleStory_N40 outer;

        public GameCanvas(JungleStory_N40 outer)
        {
            this.outer = outer;
        }

		/**
		 * Each paint is one game step. Unpaused, it loads missing images, calls calc, draws the
		 * sky and ground layers, the scenery for the current X window, level objects at x + dt,
		 * the tigress pose for rt, the roar and cub animations, foreground plants and traps, and
		 * then overlays the level-complete screen, the HUD and the end screens. Because the
		 * counters and the clock advance here, any extra paint also advances the game.
		 */
		public void paint(Graphics g)
		{
			// nullimg drops bush, so it is reloaded here before the pause check; the paused bar
			// does not need it, but the next game frame does.
			if(outer.bush==null)
			{
				try{
					outer.bush=Image.createImage("/bush.png");
				}
				catch (Exception e){}
			}
		              
			// While paused, nothing advances: calc is skipped and the clock does not tick.
			if (!outer.checkPause)
			{ 
			if(outer.gameImages==0)
			{
				outer.loadGameImages();
			}
			// game = 1 makes the menu offer Continue2play instead of Start2play or Play Again.
			outer.game=1;
			DirectGraphics dg=DirectUtils.getDirectGraphics(g);

			outer.calc();

			g.drawImage(outer.bg,outer.bgx,0,Graphics.TOP|Graphics.LEFT);
			g.drawImage(outer.bg,outer.bgx+128,0,Graphics.TOP|Graphics.LEFT);
			
	   		g.drawImage(outer.bigbush,outer.bgx1,54,Graphics.TOP|Graphics.LEFT);
	   		g.drawImage(outer.bigbush,outer.bgx1+128,54,Graphics.TOP|Graphics.LEFT);

			g.drawImage(outer.grnd,outer.bgx1,91,Graphics.TOP|Graphics.LEFT);
	   		g.drawImage(outer.grnd,outer.bgx1+128,91,Graphics.TOP|Graphics.LEFT);
			
			// One time unit passes on each paint where gt, which scroll cycles from 0 to 99, is a
			// multiple of 7: 15 of every 100 ticks. The clock stops while the level-complete
			// screen shows.
			if(outer.gt%7==0&&outer.nextlevel!=1)
		 	{
			outer.time--;
			}
			
			// Scenery is chosen by X window: each block draws the tree, branches and bushes of the
			// strip sections that can reach the 128-px screen at that offset. The windows overlap,
			// so a group near a boundary is drawn by both blocks at the same position.
			if((outer.X<=0&&outer.X>-128))
			{
				 g.drawImage(outer.tree,outer.treedx[0]+outer.X,outer.treedy[0],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.tree,outer.treeux[0]+outer.X,outer.treeuy[0],Graphics.TOP|Graphics.LEFT); 
				
				g.drawImage(outer.branch2,outer.branchsx[0]+outer.X,outer.branchsy[0],Graphics.TOP|Graphics.LEFT);
				
				g.drawImage(outer.branch1,outer.branchbx[0]+outer.X,outer.branchby[0],Graphics.TOP|Graphics.LEFT);
				
				g.drawImage(outer.bush,outer.bushx[0]+outer.X,outer.bushy[0],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[1]+outer.X,outer.bushy[1],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[2]+outer.X,outer.bushy[2],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[3]+outer.X,outer.bushy[3],Graphics.TOP|Graphics.LEFT);
			}
			
		if((outer.X<=0&&outer.X>-256))
			{
				 g.drawImage(outer.tree,outer.treedx[0]+outer.X,outer.treedy[0],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.tree,outer.treeux[0]+outer.X,outer.treeuy[0],Graphics.TOP|Graphics.LEFT); 
				
				g.drawImage(outer.branch2,outer.branchsx[0]+outer.X,outer.branchsy[0],Graphics.TOP|Graphics.LEFT);
				
				g.drawImage(outer.branch1,outer.branchbx[0]+outer.X,outer.branchby[0],Graphics.TOP|Graphics.LEFT);
				
				g.drawImage(outer.bush,outer.bushx[0]+outer.X,outer.bushy[0],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[1]+outer.X,outer.bushy[1],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[2]+outer.X,outer.bushy[2],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[3]+outer.X,outer.bushy[3],Graphics.TOP|Graphics.LEFT);
					
					g.drawImage(outer.tree,outer.treedx[1]+outer.X,outer.treedy[1],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.tree,outer.treeux[1]+outer.X,outer.treeuy[1],Graphics.TOP|Graphics.LEFT);
				 
				dg.drawImage(outer.branch1,outer.branchbfx[0]+outer.X,outer.branchbfy[0],Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);		
				dg.drawImage(outer.branch2,outer.branchsfx[0]+outer.X,outer.branchsfy[0],Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL); 
				
				g.drawImage(outer.bush,outer.bushx[4]+outer.X,outer.bushy[4],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[5]+outer.X,outer.bushy[5],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[6]+outer.X,outer.bushy[6],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[7]+outer.X,outer.bushy[7],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[8]+outer.X,outer.bushy[8],Graphics.TOP|Graphics.LEFT);
			}
			
			if((outer.X<=-128&&outer.X>-384))
			{
				 g.drawImage(outer.tree,outer.treedx[1]+outer.X,outer.treedy[1],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.tree,outer.treeux[1]+outer.X,outer.treeuy[1],Graphics.TOP|Graphics.LEFT);
				 
				dg.drawImage(outer.branch1,outer.branchbfx[0]+outer.X,outer.branchbfy[0],Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);		
				dg.drawImage(outer.branch2,outer.branchsfx[0]+outer.X,outer.branchsfy[0],Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL); 
				
				g.drawImage(outer.bush,outer.bushx[4]+outer.X,outer.bushy[4],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[5]+outer.X,outer.bushy[5],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[6]+outer.X,outer.bushy[6],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[7]+outer.X,outer.bushy[7],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[8]+outer.X,outer.bushy[8],Graphics.TOP|Graphics.LEFT);
				 
				g.drawImage(outer.tree,outer.treedx[2]+outer.X,outer.treedy[2],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.tree,outer.treeux[2]+outer.X,outer.treeuy[2],Graphics.TOP|Graphics.LEFT);
					
					dg.drawImage(outer.branch1,outer.branchbfx[1]+outer.X,outer.branchbfy[1],Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);		
				
					g.drawImage(outer.branch1,outer.branchbx[1]+outer.X,outer.branchby[1],Graphics.TOP|Graphics.LEFT);

					g.drawImage(outer.bush,outer.bushx[9]+outer.X,outer.bushy[9],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[10]+outer.X,outer.bushy[10],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[11]+outer.X,outer.bushy[11],Graphics.TOP|Graphics.LEFT);
			}
	
	if((outer.X<=-256&&outer.X>-512))
			{
				g.drawImage(outer.tree,outer.treedx[2]+outer.X,outer.treedy[2],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.tree,outer.treeux[2]+outer.X,outer.treeuy[2],Graphics.TOP|Graphics.LEFT);
					
					dg.drawImage(outer.branch1,outer.branchbfx[1]+outer.X,outer.branchbfy[1],Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);		
				
					g.drawImage(outer.branch1,outer.branchbx[1]+outer.X,outer.branchby[1],Graphics.TOP|Graphics.LEFT);

					g.drawImage(outer.bush,outer.bushx[9]+outer.X,outer.bushy[9],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[10]+outer.X,outer.bushy[10],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[11]+outer.X,outer.bushy[11],Graphics.TOP|Graphics.LEFT);
				 
				g.drawImage(outer.tree,outer.treedx[3]+outer.X,outer.treedy[3],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.tree,outer.treeux[3]+outer.X,outer.treeuy[3],Graphics.TOP|Graphics.LEFT);

				g.drawImage(outer.branch2,outer.branchsx[1]+outer.X,outer.branchsy[1],Graphics.TOP|Graphics.LEFT);
					
					g.drawImage(outer.bush,outer.bushx[12]+outer.X,outer.bushy[12],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[13]+outer.X,outer.bushy[13],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[14]+outer.X,outer.bushy[14],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[15]+outer.X,outer.bushy[15],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[16]+outer.X,outer.bushy[16],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[17]+outer.X,outer.bushy[17],Graphics.TOP|Graphics.LEFT); 
			}
			
	if((outer.X<=-384&&outer.X>-640))
			{
				 g.drawImage(outer.tree,outer.treedx[3]+outer.X,outer.treedy[3],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.tree,outer.treeux[3]+outer.X,outer.treeuy[3],Graphics.TOP|Graphics.LEFT);

				g.drawImage(outer.branch2,outer.branchsx[1]+outer.X,outer.branchsy[1],Graphics.TOP|Graphics.LEFT);
							
							g.drawImage(outer.bush,outer.bushx[12]+outer.X,outer.bushy[12],Graphics.TOP|Graphics.LEFT);
							g.drawImage(outer.bush,outer.bushx[13]+outer.X,outer.bushy[13],Graphics.TOP|Graphics.LEFT);
							g.drawImage(outer.bush,outer.bushx[14]+outer.X,outer.bushy[14],Graphics.TOP|Graphics.LEFT);
							g.drawImage(outer.bush,outer.bushx[15]+outer.X,outer.bushy[15],Graphics.TOP|Graphics.LEFT);
							g.drawImage(outer.bush,outer.bushx[16]+outer.X,outer.bushy[16],Graphics.TOP|Graphics.LEFT);
							g.drawImage(outer.bush,outer.bushx[17]+outer.X,outer.bushy[17],Graphics.TOP|Graphics.LEFT);
					
				g.drawImage(outer.branch1,outer.branchbx[2]+outer.X,outer.branchby[2],Graphics.TOP|Graphics.LEFT);

					g.drawImage(outer.bush,outer.bushx[18]+outer.X,outer.bushy[18],Graphics.TOP|Graphics.LEFT); 
					g.drawImage(outer.bush,outer.bushx[19]+outer.X,outer.bushy[19],Graphics.TOP|Graphics.LEFT); 
					g.drawImage(outer.bush,outer.bushx[20]+outer.X,outer.bushy[20],Graphics.TOP|Graphics.LEFT); 
			}
	
// Near the end of the strip, the first section is drawn again one repeat (640 px) further right,
// so the scenery stays continuous across the wrap; at X = -600, tree 0 is at 43 - 600 + 640 = 83.
if((outer.X<=-512&&outer.X>-768))
	{
				g.drawImage(outer.branch1,outer.branchbx[2]+outer.X,outer.branchby[2],Graphics.TOP|Graphics.LEFT);

					g.drawImage(outer.bush,outer.bushx[18]+outer.X,outer.bushy[18],Graphics.TOP|Graphics.LEFT); 
					g.drawImage(outer.bush,outer.bushx[19]+outer.X,outer.bushy[19],Graphics.TOP|Graphics.LEFT); 
					g.drawImage(outer.bush,outer.bushx[20]+outer.X,outer.bushy[20],Graphics.TOP|Graphics.LEFT); 
							
					 g.drawImage(outer.tree,outer.treedx[0]+outer.X+outer.repeat,outer.treedy[0],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.tree,outer.treeux[0]+outer.X+outer.repeat,outer.treeuy[0],Graphics.TOP|Graphics.LEFT); 
					
					g.drawImage(outer.branch2,outer.branchsx[0]+outer.X+ outer.repeat,outer.branchsy[0],Graphics.TOP|Graphics.LEFT);
					
					g.drawImage(outer.branch1,outer.branchbx[0]+outer.X+outer.repeat,outer.branchby[0],Graphics.TOP|Graphics.LEFT);
					
					g.drawImage(outer.bush,outer.bushx[0]+outer.X+outer.repeat,outer.bushy[0],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[1]+outer.X+outer.repeat,outer.bushy[1],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[2]+outer.X+outer.repeat,outer.bushy[2],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[3]+outer.X+outer.repeat,outer.bushy[3],Graphics.TOP|Graphics.LEFT);
		}
			
			// When X is positive (the tigress has moved left past the start), the last sections
			// are drawn one repeat to the left; at X = 100, bush 18 is at 512 + 100 - 640 = -28.
			if((outer.X>-128&&outer.X<=128))
		{
			 g.drawImage(outer.tree,outer.treedx[0]+outer.X,outer.treedy[0],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.tree,outer.treeux[0]+outer.X,outer.treeuy[0],Graphics.TOP|Graphics.LEFT); 
				
				g.drawImage(outer.branch2,outer.branchsx[0]+outer.X,outer.branchsy[0],Graphics.TOP|Graphics.LEFT);
				
				g.drawImage(outer.branch1,outer.branchbx[0]+outer.X,outer.branchby[0],Graphics.TOP|Graphics.LEFT);
				
				g.drawImage(outer.bush,outer.bushx[0]+outer.X,outer.bushy[0],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[1]+outer.X,outer.bushy[1],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[2]+outer.X,outer.bushy[2],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[3]+outer.X,outer.bushy[3],Graphics.TOP|Graphics.LEFT);
			
			g.drawImage(outer.branch1,outer.branchbx[2]+outer.X-outer.repeat,outer.branchby[2],Graphics.TOP|Graphics.LEFT);
			g.drawImage(outer.bush,outer.bushx[18]+outer.X-outer.repeat,outer.bushy[18],Graphics.TOP|Graphics.LEFT);
			g.drawImage(outer.bush,outer.bushx[19]+outer.X-outer.repeat,outer.bushy[19],Graphics.TOP|Graphics.LEFT);
			g.drawImage(outer.bush,outer.bushx[20]+outer.X-outer.repeat,outer.bushy[20],Graphics.TOP|Graphics.LEFT);
		}
			
		if((outer.X>0&&outer.X<=256))
		{
			 g.drawImage(outer.tree,outer.treedx[3]+outer.X-outer.repeat,outer.treedy[3],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.tree,outer.treeux[3]+outer.X-outer.repeat,outer.treeuy[3],Graphics.TOP|Graphics.LEFT);
				 
				g.drawImage(outer.branch2,outer.branchsx[1]+outer.X-outer.repeat,outer.branchsy[1],Graphics.TOP|Graphics.LEFT);
				
				g.drawImage(outer.bush,outer.bushx[12]+outer.X-outer.repeat,outer.bushy[12],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[13]+outer.X-outer.repeat,outer.bushy[13],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[14]+outer.X-outer.repeat,outer.bushy[14],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[15]+outer.X-outer.repeat,outer.bushy[15],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[16]+outer.X-outer.repeat,outer.bushy[16],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[17]+outer.X-outer.repeat,outer.bushy[17],Graphics.TOP|Graphics.LEFT);
		
			 	g.drawImage(outer.branch1,outer.branchbx[2]+outer.X-outer.repeat,outer.branchby[2],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[18]+outer.X-outer.repeat,outer.bushy[18],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[19]+outer.X-outer.repeat,outer.bushy[19],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[20]+outer.X-outer.repeat,outer.bushy[20],Graphics.TOP|Graphics.LEFT);
		}
			if((outer.X>128&&outer.X<=384))
			{
					g.drawImage(outer.tree,outer.treedx[2]+outer.X-outer.repeat,outer.treedy[2],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.tree,outer.treeux[2]+outer.X-outer.repeat,outer.treeuy[2],Graphics.TOP|Graphics.LEFT);
					
					dg.drawImage(outer.branch1,outer.branchbfx[1]+outer.X-outer.repeat,outer.branchbfy[1],Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);		
					
					g.drawImage(outer.branch1,outer.branchbx[1]+outer.X-outer.repeat,outer.branchby[1],Graphics.TOP|Graphics.LEFT);

					g.drawImage(outer.bush,outer.bushx[9]+outer.X-outer.repeat,outer.bushy[9],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[10]+outer.X-outer.repeat,outer.bushy[10],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[11]+outer.X-outer.repeat,outer.bushy[11],Graphics.TOP|Graphics.LEFT);
					
					 g.drawImage(outer.tree,outer.treedx[3]+outer.X-outer.repeat,outer.treedy[3],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.tree,outer.treeux[3]+outer.X-outer.repeat,outer.treeuy[3],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.branch2,outer.branchsx[1]+outer.X-outer.repeat,outer.branchsy[1],Graphics.TOP|Graphics.LEFT);
					
					g.drawImage(outer.bush,outer.bushx[12]+outer.X-outer.repeat,outer.bushy[12],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[13]+outer.X-outer.repeat,outer.bushy[13],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[14]+outer.X-outer.repeat,outer.bushy[14],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[15]+outer.X-outer.repeat,outer.bushy[15],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[16]+outer.X-outer.repeat,outer.bushy[16],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[17]+outer.X-outer.repeat,outer.bushy[17],Graphics.TOP|Graphics.LEFT);
			}
			
		if((outer.X>256&&outer.X<=512))
		{
				 g.drawImage(outer.tree,outer.treedx[1]+outer.X-outer.repeat,outer.treedy[1],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.tree,outer.treeux[1]+outer.X-outer.repeat,outer.treeuy[1],Graphics.TOP|Graphics.LEFT);
					 
					dg.drawImage(outer.branch1,outer.branchbfx[0]+outer.X-outer.repeat,outer.branchbfy[0],Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);		
					dg.drawImage(outer.branch2,outer.branchsfx[0]+outer.X-outer.repeat,outer.branchsfy[0],Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL); 
					
					g.drawImage(outer.bush,outer.bushx[4]+outer.X-outer.repeat,outer.bushy[4],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[5]+outer.X-outer.repeat,outer.bushy[5],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[6]+outer.X-outer.repeat,outer.bushy[6],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[7]+outer.X-outer.repeat,outer.bushy[7],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[8]+outer.X-outer.repeat,outer.bushy[8],Graphics.TOP|Graphics.LEFT);
			
					 g.drawImage(outer.tree,outer.treedx[2]+outer.X-outer.repeat,outer.treedy[2],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.tree,outer.treeux[2]+outer.X-outer.repeat,outer.treeuy[2],Graphics.TOP|Graphics.LEFT);
					
					dg.drawImage(outer.branch1,outer.branchbfx[1]+outer.X-outer.repeat,outer.branchbfy[1],Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);		
					
					g.drawImage(outer.branch1,outer.branchbx[1]+outer.X-outer.repeat,outer.branchby[1],Graphics.TOP|Graphics.LEFT);

					g.drawImage(outer.bush,outer.bushx[9]+outer.X-outer.repeat,outer.bushy[9],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[10]+outer.X-outer.repeat,outer.bushy[10],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[11]+outer.X-outer.repeat,outer.bushy[11],Graphics.TOP|Graphics.LEFT);
		}
		if((outer.X>384&&outer.X<=640))
		{
			 g.drawImage(outer.tree,outer.treedx[0]+outer.X-outer.repeat,outer.treedy[0],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.tree,outer.treeux[0]+outer.X-outer.repeat,outer.treeuy[0],Graphics.TOP|Graphics.LEFT); 
				
				g.drawImage(outer.branch2,outer.branchsx[0]+outer.X-outer.repeat,outer.branchsy[0],Graphics.TOP|Graphics.LEFT);
				
				g.drawImage(outer.branch1,outer.branchbx[0]+outer.X-outer.repeat,outer.branchby[0],Graphics.TOP|Graphics.LEFT);
				
				g.drawImage(outer.bush,outer.bushx[0]+outer.X-outer.repeat,outer.bushy[0],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[1]+outer.X-outer.repeat,outer.bushy[1],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[2]+outer.X-outer.repeat,outer.bushy[2],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[3]+outer.X-outer.repeat,outer.bushy[3],Graphics.TOP|Graphics.LEFT);
			 
				g.drawImage(outer.tree,outer.treedx[1]+outer.X-outer.repeat,outer.treedy[1],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.tree,outer.treeux[1]+outer.X-outer.repeat,outer.treeuy[1],Graphics.TOP|Graphics.LEFT);
					
					dg.drawImage(outer.branch1,outer.branchbfx[0]+outer.X-outer.repeat,outer.branchbfy[0],Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);		
					dg.drawImage(outer.branch2,outer.branchsfx[0]+outer.X-outer.repeat,outer.branchsfy[0],Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL); 
					
					g.drawImage(outer.bush,outer.bushx[4]+outer.X-outer.repeat,outer.bushy[4],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[5]+outer.X-outer.repeat,outer.bushy[5],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[6]+outer.X-outer.repeat,outer.bushy[6],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[7]+outer.X-outer.repeat,outer.bushy[7],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.bush,outer.bushx[8]+outer.X-outer.repeat,outer.bushy[8],Graphics.TOP|Graphics.LEFT);
		}
		if((outer.X>512&&outer.X<=768))
		{
			 g.drawImage(outer.tree,outer.treedx[0]+outer.X-outer.repeat,outer.treedy[0],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.tree,outer.treeux[0]+outer.X-outer.repeat,outer.treeuy[0],Graphics.TOP|Graphics.LEFT); 
				
				g.drawImage(outer.branch2,outer.branchsx[0]+outer.X-outer.repeat,outer.branchsy[0],Graphics.TOP|Graphics.LEFT);
				
				g.drawImage(outer.branch1,outer.branchbx[0]+outer.X-outer.repeat,outer.branchby[0],Graphics.TOP|Graphics.LEFT);
				
				g.drawImage(outer.bush,outer.bushx[0]+outer.X-outer.repeat,outer.bushy[0],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[1]+outer.X-outer.repeat,outer.bushy[1],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[2]+outer.X-outer.repeat,outer.bushy[2],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.bush,outer.bushx[3]+outer.X-outer.repeat,outer.bushy[3],Graphics.TOP|Graphics.LEFT);
						
		    // In this window the last section is placed two repeats to the left; at X = 600, the
		    // big branch is at 515 + 600 - 1280 = -165.
		    g.drawImage(outer.branch1,outer.branchbx[2]+outer.X-outer.repeat-outer.repeat,outer.branchby[2],Graphics.TOP|Graphics.LEFT);
		    g.drawImage(outer.bush,outer.bushx[18]+outer.X-outer.repeat-outer.repeat,outer.bushy[18],Graphics.TOP|Graphics.LEFT);
		    g.drawImage(outer.bush,outer.bushx[19]+outer.X-outer.repeat-outer.repeat,outer.bushy[19],Graphics.TOP|Graphics.LEFT);
		    g.drawImage(outer.bush,outer.bushx[20]+outer.X-outer.repeat-outer.repeat,outer.bushy[20],Graphics.TOP|Graphics.LEFT);
			}

			// Kind 4 is drawn as a snake on the ground at snakey, mirrored once its screen x is 13
			// or less. Kinds 1 and 2 use the same eyes image, so a cub and a hidden snake look
			// alike. Kind 0 is not drawn.
			for (int i= outer.Seyes; i<=outer.Eeyes;i++)
	{
			if (outer.eyesx[1][i]==4 && outer.eyesx[0][i]+outer.dt>13) 
			{
				g.drawImage(outer.snake2,outer.eyesx[0][i]+outer.dt,outer.snakey, Graphics.TOP|Graphics.LEFT ); 	
			}
			else if (outer.eyesx[1][i]==4  && outer.eyesx[0][i]+outer.dt<=13) 
			{
			dg.drawImage(outer.snake2,outer.eyesx[0][i]+outer.dt,outer.snakey,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL); 
}			
			else if(outer.eyesx[1][i]==1 || outer.eyesx[1][i]==2) // if it is 1 or 2
			{
			g.drawImage(outer.eyes,outer.eyesx[0][i]+outer.dt,outer.eyesy[i], Graphics.TOP|Graphics.LEFT );	
	}	
	}
	
			// A tail is shown until a roar rescues it, which clears its row-1 flag.
			for (int i= outer.Stail; i<=outer.Etail;i++)
	{
			if (outer.tailx[1][i]!=0) 
			{
				 g.drawImage(outer.tail,outer.tailx[0][i]+outer.dt,outer.taily[i], Graphics.TOP|Graphics.LEFT);
			}
	}
	
			// Ditches, ground snakes and ivy are drawn for every index in the level range; being
			// hit does not remove them.
			for (int i= outer.Sditch; i<=outer.Editch;i++) 
	{
				g.drawImage(outer.ditch, outer.ditchx[i]+outer.dt,outer.ditchy[i], Graphics.TOP|Graphics.LEFT);
	}
		for (int i= outer.Ssnake1; i<=outer.Esnake1;i++) 
	{
			g.drawImage(outer.snake1,outer.snake1x[i]+outer.dt,outer.snake1y[i], Graphics.TOP|Graphics.LEFT);
	}
		for (int i= outer.Sivy; i<=outer.Eivy;i++)
	{
				g.drawImage(outer.ivy,outer.ivyx[i]+outer.dt,outer.ivyy[i], Graphics.TOP|Graphics.LEFT); 	
			} 	

	// rt holds the tigress' current action
	if(outer.rt==1)
		{
				// Running right: counter1 cycles through four frames, each setting sp = 4. calc
				// runs before this code in the next paint, so the step set here moves the world on
				// the following frame.
				outer.counter1++;
				if(outer.counter1==1)
			{
						outer.sp=4;
					g.drawImage(outer.tw1,outer.tx,outer.ty,Graphics.TOP|Graphics.LEFT); 	
			} 
			else if(outer.counter1==2)
			{
					outer.sp=4;
					g.drawImage(outer.tw2,outer.tx,outer.ty-1,Graphics.TOP|Graphics.LEFT); 	
				} 
			else if(outer.counter1==3)
			{
					outer.sp=4;
					g.drawImage(outer.tw3,outer.tx,outer.ty,Graphics.TOP|Graphics.LEFT); 	
			} 
			else if(outer.counter1==4)
			{
					outer.sp=4;
					g.drawImage(outer.tw4,outer.tx+1,outer.ty,Graphics.TOP|Graphics.LEFT);
					outer.counter1=0; 	
			} 
		}  
		
		else if(outer.rt==0)
			{
				// Standing facing right is the reset pose. It stops movement, clears the jump
				// snapshot, puts the tigress back on the ground (jumpty 95), re-arms the sound
				// latches, and allows ditch falls and branch landings again. Right-facing hits
				// without a snapshot and falls to the right end here.
				outer.rttemp=outer.rt;
				outer.sp=0;
				outer.dir=1;
				outer.backzero();
				outer.jumpty=95;
				outer.gof=true;
				outer.gofl=true;
				outer.lditch=0;
				g.drawImage(outer.tw2,outer.tx,outer.ty,Graphics.TOP|Graphics.LEFT);
				outer.rtflag=0;
				outer.rtflag1=0;
					outer.jflag=0;
			}else if(outer.rt==2)
			{
					// Running left mirrors action 1 with sp = -4, drawing the mirrored sprite at
					// the same tx.
					outer.counter1++;
				if(outer.counter1==1)
			{
						outer.sp=-4;
					dg.drawImage(outer.tw1,outer.tx,outer.ty, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL); 	
			}
			else if(outer.counter1==2)
			{
					outer.sp=-4;
					dg.drawImage(outer.tw2,outer.tx,outer.ty-1, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL); 	
				}
			else if(outer.counter1==3)
			{
					 outer.sp=-4;
					dg.drawImage(outer.tw3,outer.tx,outer.ty, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL); 	
				}
			else if(outer.counter1==4)
			{
					outer.sp=-4;
					dg.drawImage(outer.tw4,outer.tx-1,outer.ty, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL); 
					outer.counter1=0;	
				} 
		}
	else if(outer.rt==3)
			{
				// Standing facing left; it performs the same resets as action 0.
				outer.rttemp=outer.rt;
				outer.sp=0;
				outer.dir=2;
				outer.backzero();
				outer.jumpty=95;
				outer.jflag=0;
				outer.gof=true;
				outer.gofl=true;
				outer.lditch=0;
				 dg.drawImage(outer.tw2,outer.tx,outer.ty, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL); 	
				outer.rtflag=0;
				outer.rtflag1=0;
		 	}
	else if(outer.rt==4)
			{
				 // Jump facing right. Frame 1 crouches without moving. Frames 2 to 4 add 13 - 2 ×
				 // counter1 to jumpy, giving 9, 7 and 5, so from the ground jumpty goes 95, 86,
				 // 70, 49, and from a big branch it goes 49, 40, 24, 3; those end heights are the
				 // ones the branch checks in calc look for. Frame 5 hands over to the fall, action
				 // 13.
				 outer.jflag=1;
				outer.dir=1;
				outer.counter1++; 
				if(outer.counter1==1)
			{
						outer.sp=0;
					g.drawImage(outer.janti,outer.tx,outer.jumpty+10,Graphics.TOP|Graphics.LEFT); 	
			}
			else if((outer.counter1>=2)&&(outer.counter1<=4))
				{
					outer.sp=16;
					outer.jumpy+=(13-(2*outer.counter1));
					outer.jumpty-=outer.jumpy;
					g.drawImage(outer.jump,outer.tx,outer.jumpty,Graphics.TOP|Graphics.LEFT); 	
				} 
			else if(outer.counter1==5)
			{
					outer.sp=16;
					g.drawImage(outer.janti,outer.tx,outer.jumpty,Graphics.TOP|Graphics.LEFT);
					// jumpy is zeroed so the fall accelerates from rest.
					outer.rt=13; 	
					outer.jumpy=0;
					outer.counter1=0;
	}  	
		}	
			
	else if(outer.rt==13)
			{
					// Falling right: jumpy grows by 3 a frame and is added to jumpty, so from 49
					// the tigress drops to 52, 58 and 67 while moving 22 px a frame.
					outer.sp=22; 
				outer.dir=1;
					outer.jumpy+=3; 
					outer.jumpty+=outer.jumpy;
					g.drawImage(outer.tjump2,outer.tx,outer.jumpty,Graphics.TOP|Graphics.LEFT);
				 
				// Once jumpty reaches 62 the fall ends; jumpty may still be short of 95, and the
				// idle pose sets it to 95 on the next frame.
				if(outer.jumpty>=62)
				{
					outer.sp=0;
					 outer.jflag=0;
					outer.jumpy=0;
					outer.counter1=0;
					outer.rt=0;
				}
	}
	
	else if(outer.rt==5)
			{
					// Jump facing left mirrors action 4 with sp -16 and hands over to action 14.
					outer.jflag=1;
					outer.dir=2;
					outer.counter1++;
				if(outer.counter1==1)
			{
						outer.sp=0;
					dg.drawImage(outer.janti,outer.tx,outer.jumpty+10,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL); 	
			}
			else if ((outer.counter1>=2)&&(outer.counter1<=4))
				{
					outer.sp=-16;
					outer.jumpy+=(13-(2*outer.counter1));
					outer.jumpty-=outer.jumpy;
					dg.drawImage(outer.jump,outer.tx,outer.jumpty, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL); 
				} 
			else if(outer.counter1==5)
			{
					outer.sp=-16;
					dg.drawImage(outer.janti,outer.tx,outer.jumpty, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
					outer.rt=14; 
					outer.jumpy=0;

					outer.counter1=0;
			}  
	}	
			
	else if(outer.rt==14)
			{
					// Falling left mirrors action 13 and ends in standing facing left (action 3).
					outer.sp=-22; 
					outer.dir=2;
					outer.jumpy+=3;
					outer.jumpty+=outer.jumpy;
					 
					dg.drawImage(outer.tjump2,outer.tx,outer.jumpty, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL); 	
				 
				if(outer.jumpty>=62)
				{
					outer.rt=3;
					outer.sp=0;
					 outer.jflag=0;
					outer.jumpy=0;
					outer.counter1=0;
				}
	}	
	
	else if(outer.rt==6)
		{
			 // Crouched movement right: an eight-frame cycle at sp = 7. Frame 8 sets sp to 0,
			 // which the next calc uses before frame 1 sets 7 again, so the crouched walk halts
			 // for one frame in eight.
			 outer.counter1++;
			if(outer.counter1==1||outer.counter1==5)
			{
				outer.sp=7;
		g.drawImage(outer.tc1,outer.tx,outer.ty+8,Graphics.TOP|Graphics.LEFT); 
			 }else if(outer.counter1==2||outer.counter1==6)
			{
				outer.sp=7;
		g.drawImage(outer.tc2,outer.tx,outer.ty+11,Graphics.TOP|Graphics.LEFT); 
			 }else if(outer.counter1==3||outer.counter1==7)
			{
				outer.sp=7;
		g.drawImage(outer.tc3,outer.tx,outer.ty-2,Graphics.TOP|Graphics.LEFT); 
			 } else if(outer.counter1==4||outer.counter1==8)
		 	{
				outer.sp=7;
			g.drawImage(outer.tc4,outer.tx,outer.ty+10,Graphics.TOP|Graphics.LEFT);
		 	if(outer.counter1==8)
			{
				outer.counter1=0;
				outer.sp=0;
				outer.cflag=0;
			}			 
			 }
		}
	else if(outer.rt==7)
		{
			outer.counter1++;
			if(outer.counter1==1||outer.counter1==5)
			{
				outer.sp=-7;
				dg.drawImage(outer.tc1,outer.tx,outer.ty+8, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL); 
			 }else if(outer.counter1==2||outer.counter1==6)
			{
				outer.sp=-7;
				dg.drawImage(outer.tc2,outer.tx,outer.ty+11, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL); 
			 }else if(outer.counter1==3||outer.counter1==7)
			{
				outer.sp=-7;
				dg.drawImage(outer.tc3,outer.tx,outer.ty-2, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
			 } else if(outer.counter1==4||outer.counter1==8)
		 	{
				outer.sp=-7;
				dg.drawImage(outer.tc4,outer.tx,outer.ty+10, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
		 	if(outer.counter1==8)
			{
				outer.counter1=0;
				outer.sp=0;
				outer.cflag=0;
			}			 
			 }
	}
		
	else if(outer.rt==8)
	{
		  // Fallen into a ditch. The tigress blinks inside it, drawn on even counter4 frames at
		  // the ditch's screen x + 15. On the eighth frame a life is lost, and she is either
		  // rewound to where her jump began (exact = 1, for example when she landed in the ditch)
		  // or pushed 10 px back the way she came. lditch = 1 keeps the next calc from catching
		  // her again at once.
		  if(outer.dir==1)
		   {
			  outer.sp=0;
		 
			 outer.callhazard();
			outer.counter4++;
			if(outer.counter4%2==0)
			{
				g.drawImage(outer.tw2,outer.ditchx[outer.storeS]+outer.dt+(15),outer.ty+7,Graphics.TOP|Graphics.LEFT);
				if(outer.counter4%8==0)
				{
					if (outer.exact==1)
					{
							outer.back();
							outer.rt=outer.rttemp;
							outer.jumpty=outer.jumptytemp;
							outer.jumpy=outer.jumpytemp;
				 			outer.counter4=0;
				 			outer.lditch=1;
							outer.exact=0;
							outer.lives--;
					}
					else 
				{
					outer.bgx+=5;
					outer.bgx1+=10;
					outer.X+=10;
					outer.dt+=10;
					outer.rt=0;
					outer.counter4=0;
					outer.lditch=1;
					outer.lives--;
				}
				// The snapshot is cleared either way, so a later hit pushes her back instead of
				// rewinding.
				outer.dttemp=0;
				outer.Xtemp=0;
				outer.bgxtemp=0;
				outer.bgx1temp=0;
				outer.down1=0;
				}
			}
		}
		else if(outer.dir==2)
		  {
			  outer.sp=0;
			outer.callhazard();
			outer.counter4++;
			if(outer.counter4%2==0)
			{
				dg.drawImage(outer.tw2,outer.ditchx[outer.storeS]+outer.dt+(15),outer.ty+7,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
				if(outer.counter4%8==0)
				{
					 if (outer.exact==1)
					{
							outer.back();
							outer.rt=outer.rttemp;
							outer.jumpty=outer.jumptytemp;
							outer.jumpy=outer.jumpytemp;
				 			outer.counter4=0;
				 			outer.lditch=1;
							outer.exact=0;
							 outer.lives--;
					}
					else  
				{
						outer.bgx-=5;
						outer.bgx1-=10;
						outer.X-=10;
						outer.dt-=10;
					outer.rt=3;
					outer.counter4=0;
					outer.lditch=1;
					outer.lives--;
				}
				outer.dttemp=0;
				outer.Xtemp=0;
				outer.bgxtemp=0;
				outer.bgx1temp=0;
				outer.down1=0;
	}
}
}
}
	else if((outer.rt==9) || (outer.rt==10) || (outer.rt==11) || (outer.rt==12))
	{
			// Snake (9), trap (10), ivy (11) and revealed-snake (12) hits share one routine.
			// Movement stops, the matching tone plays, the pose blinks on even frames, and on the
			// eighth frame a life is lost, followed by either a rewind to the jump start or a
			// 36-px pushback.
			if(outer.dir==1)
		   {
		   outer.sp=0;
		  	outer.counter4++;
				if(outer.counter4%2==0)
				{
			if(outer.rt==9)
			{
				outer.callcollision();
				g.drawImage(outer.tw2,outer.tx,outer.ty,Graphics.TOP|Graphics.LEFT); 
			}
			else if(outer.rt==10)
		{
				outer.callhazard();
				g.drawImage(outer.tw2,outer.tx,outer.ty,Graphics.TOP|Graphics.LEFT); 
				}
			else if(outer.rt==11)
			{
				outer.callhazard();
				g.drawImage(outer.tw2,outer.tx,outer.ty,Graphics.TOP|Graphics.LEFT); 
			   	 		}
			else if(outer.rt==12)
			{
				outer.callcollision();
				g.drawImage(outer.tw2,outer.tx,outer.ty,Graphics.TOP|Graphics.LEFT);
			}

				if(outer.counter4%8==0)
				{
			if (outer.exact==1)
			{
					outer.back();
					outer.rt=outer.rttemp;
					outer.jumpty=outer.jumptytemp;
					outer.jumpy=outer.jumpytemp;
	 			outer.counter4=0;
	 			outer.ltrap=1;
				outer.lsnake1=1;
				outer.lditch=1;
				outer.livy=1;
				outer.exact=0;
				outer.counter1=0;
				outer.lives--;
	}
			else  
		{
				outer.bgx+=18;
				outer.bgx1+=36;
				outer.X+=36;
				outer.dt+=36;
				outer.rt=0;
				outer.counter4=0;
				outer.ltrap=1;
				outer.lsnake1=1;
				outer.lditch=1;
				outer.livy=1;
				outer.counter1=0;
				outer.lives--;
		}
		outer.dttemp=0;
		outer.Xtemp=0;
		outer.bgxtemp=0;
		outer.bgx1temp=0;
		outer.jumpy=0;
		// ltrap, lsnake1 and livy, which were set just above, are cleared again here, so only
		// lditch stays 1; mftr = 0 returns the traps to the set image.
		outer.lsnake1=0;
		outer.ltrap=0;
		outer.livy=0;
		outer.down1=0;
		 outer.mftr=0;
				}
	}
	}
			else if(outer.dir==2)
		  {
			 	outer.sp=0;
				 outer.counter4++;
				if(outer.counter4%2==0)
				{
			if(outer.rt==9)
			{
							outer.callcollision();	
							dg.drawImage(outer.tw2,outer.tx,outer.ty,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
				} 
			else if(outer.rt==10)
			{
							outer.callhazard();	
							dg.drawImage(outer.tw2,outer.tx,outer.ty,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
			} 
			else if(outer.rt==11)
			{
								outer.callhazard();	
				dg.drawImage(outer.tw2,outer.tx,outer.ty,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
			}
			else if(outer.rt==12)
			{
								outer.callcollision();	
				dg.drawImage(outer.tw2,outer.tx,outer.ty,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
			} 
 
			if(outer.counter4%8==0)
				{
	 if (outer.exact==1) 
	{
		outer.back();
		outer.rt=outer.rttemp;
			outer.jumpty=outer.jumptytemp;
			outer.jumpy=outer.jumpytemp;
			 outer.counter4=0;
	 		outer.ltrap=1;
			outer.lsnake1=1;
			outer.lditch=1;
			outer.livy=1;
			outer.exact=0;
			outer.counter1=0;
			outer.lives--;
	}
			else  
		{
			outer.bgx-=18;
			outer.bgx1-=36;
			outer.X-=36;
			outer.dt-=36;
			outer.rt=3;
			outer.counter4=0;
			outer.ltrap=1;
			outer.lsnake1=1;
			outer.lditch=1;
			outer.livy=1;
			outer.counter1=0;
			outer.lives--;
		}
		outer.dttemp=0;
		outer.Xtemp=0;
		outer.bgxtemp=0;
		outer.bgx1temp=0;
		outer.jumpy=0;
		outer.lsnake1=0;
		outer.ltrap=0;
		outer.livy=0;
		outer.down1=0;
		outer.mftr=0;
				}
	}
	}
	}
	else if(outer.rt==15)
	{
		// Perched on a big branch facing right. Movement stops, the snapshot is cleared, and the
		// current height is kept in jumptytemp, so a hazard hit in a later jump rewinds her to
		// branch height. The sound latches are re-armed as on the ground.
		outer.sp=0;
		outer.rttemp=outer.rt;
		outer.dir=1;
		outer.backzero();
		outer.jumptytemp=outer.jumpty;
		outer.jumpy=outer.jumpytemp;
		outer.gof=true;
		outer.gofl=true;
		g.drawImage(outer.janti,outer.tx-14,outer.branchby[0]-5,Graphics.TOP|Graphics.LEFT); 
	}
	else if(outer.rt==16)
	{
		outer.sp=0;
		outer.rttemp=outer.rt;
		outer.dir=2;
		outer.backzero();
		outer.jumptytemp=outer.jumpty;
		outer.jumpy=outer.jumpytemp;
		outer.gof=true;
		outer.gofl=true;
		dg.drawImage(outer.janti,outer.tx-4,outer.branchby[0]-6,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL); 
	}
	else if(outer.rt==17)
	{
		// On the upper branch facing left (17) or right (18): handled like a big-branch perch, but
		// drawn at the upper branch height; exact is also cleared.
		outer.exact=0;
		outer.rttemp=outer.rt;
		outer.sp=0;
		outer.dir=2;
		outer.backzero();
		outer.jumptytemp=outer.jumpty;
		outer.jumpy=outer.jumpytemp;
		outer.gof=true;
		outer.gofl=true;
		dg.drawImage(outer.janti,outer.tx-25,outer.branchbfy[0]-3,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL); 
	}
	else if(outer.rt==18)
	{
		outer.exact=0;
		outer.rttemp=outer.rt;
		outer.sp=0;
		outer.dir=1;
		outer.backzero();
		outer.jumptytemp=outer.jumpty;
		outer.jumpy=outer.jumpytemp;
		outer.gof=true;
		outer.gofl=true;
		g.drawImage(outer.janti,outer.tx-39,outer.branchbfy[0]-3,Graphics.TOP|Graphics.LEFT); 
	}
	else if(outer.rt==19)
	{  
		// Crouching in place facing right (19) or left (20); no snapshot or latch changes.
		outer.sp=0;
		outer.dir=1;
		g.drawImage(outer.janti,outer.tx,outer.ty+6,Graphics.TOP|Graphics.LEFT); 
	} 
	else if(outer.rt==20)
	{ 
		outer.sp=0;
		outer.dir=2;
		dg.drawImage(outer.janti,outer.tx,outer.ty+6,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);  
	} 
		 
		 // A roar (tr = 1, set by FIRE) lasts four frames, with the roar image placed by pose on
		 // the even ones. On the fourth frame it ends and looks for hiding cubs, snakes and tails
		 // near the tigress; each window matches one pose and height band.
		 if(outer.tr==1)
		 {
			outer.counter2++;
			
			 if(outer.counter2%2==0)
			{
				if (outer.rt==0 || outer.rt==19)
				{
					g.drawImage(outer.roar1,outer.tx+53,outer.ty, Graphics.TOP|Graphics.LEFT);	
				}
				else if((outer.rt==3||outer.rt==20 ))
				{
					g.drawImage(outer.roar2,outer.tx-29,outer.ty, Graphics.TOP|Graphics.LEFT);
				}
				else if(outer.rt==15)
				{
					g.drawImage(outer.roar1,outer.tx+53,outer.branchby[0]-8,Graphics.TOP|Graphics.LEFT); 
				}
				else if(outer.rt==16)
				{
					g.drawImage(outer.roar2,outer.tx-22,outer.branchby[0]-10,Graphics.TOP|Graphics.LEFT);
				} 
				else if(outer.rt==18)
				{
					g.drawImage(outer.roar1,outer.tx+29,outer.branchbfy[0]-5,Graphics.TOP|Graphics.LEFT);
				} 
				else if(outer.rt==17)
				{
					g.drawImage(outer.roar2,outer.tx-29,outer.branchbfy[0]-5,Graphics.TOP|Graphics.LEFT );
				} 
			if(outer.counter2==4)
			{
				outer.counter2=0;
				outer.tr=0; 
	 
				// the roar reveals cubs and snakes hiding near the tigress
				for (int i= outer.Seyes; i<=outer.Eeyes;i++)
			{

				// Standing or crouching right on the ground: eyes with screen x 57 to 101 (at
				// width 128) and y 72 to 94. A cub (kind 1) is removed and will appear to the
				// right (troar 1); a hidden snake (kind 2) becomes a revealed snake 32 px further
				// right, which calc then treats as a hazard. For example, eye 0 at 165 with dt -80
				// is at 85.
				if(outer.eyesx[0][i]+outer.dt<(outer.width/2)+38 && outer.eyesx[0][i]+outer.dt>(outer.width/2-8)&&outer.eyesy[i]>71 && outer.eyesy[i]<95 && (outer.rt==0||outer.rt==19)&&
				outer.jumpty==95 && outer.eyesx[1][i]!=0)
				{ 
						outer.co=outer.eyesx[1][i];
						if(outer.co==1)
						{
				 		outer.eyesx[1][i]=0;
						outer.troar=1;
						}
						else if(outer.co==2)
						{
							outer.eyesx[0][i]+=32;
							outer.eyesx[1][i]=4;
						 }
				}
			else if(outer.eyesx[0][i]+outer.dt<50 && outer.eyesx[0][i]+outer.dt>10 && outer.eyesy[i]>71 && outer.eyesy[i]<95 && (outer.rt==3||outer.rt==20) && outer.jumpty==95 && outer.eyesx[1][i]!=0 )
			{
								// Facing left on the ground, the window is screen x 11 to 49; a
								// snake moves 44 px left and a cub will appear to the left (troar
								// 2).
								outer.co=outer.eyesx[1][i];
				if(outer.co==1)
						{
					 		outer.eyesx[1][i]=0;
										outer.troar=2;
	}else if(outer.co==2)
						{
							outer.eyesx[0][i]-=44;
									outer.eyesx[1][i]=4;
						}
			}
			
			else if(outer.eyesx[0][i]+outer.dt<outer.width/2+36 && outer.eyesx[0][i]+outer.dt>(outer.width/2)-8 && outer.eyesy[i]>49 && outer.eyesy[i]<71 && outer.rt==15 && outer.jumpty>43 && outer.jumpty<55 && outer.eyesx[1][i]!=0)
				{
							// On a big branch facing right, only eyes at branch height (y 50 to
							// 70) are found, and a snake moves 28 px right.
							outer.co=outer.eyesx[1][i];
					if(outer.co==1)
						{
					 		outer.eyesx[1][i]=0;
								outer.troar=1;
	}else if(outer.co==2)
						{
							outer.eyesx[0][i]+=28;
							outer.eyesx[1][i]=4;
						}
				}
	else if(outer.eyesx[0][i]+outer.dt<50 && outer.eyesx[0][i]+outer.dt>7 && outer.eyesy[i]>3 && outer.eyesy[i]<49 && (outer.rt==17||outer.rt==18)
				&& outer.jumpty>0 && outer.jumpty<31 && outer.eyesx[1][i]!=0 )
			{
					// On the upper branch, eyes at y 4 to 48 are found, and a snake moves 29 px
					// left.
					outer.co=outer.eyesx[1][i];
					if(outer.co==1)
						{
						outer.eyesx[1][i]=0;
									outer.troar=2;
	}else if(outer.co==2)
						{
						outer.eyesx[0][i]-=29;
							outer.eyesx[1][i]=4;
						}
				}
			}
			// Tails are always cubs: any tail in the pose's window is hidden and counted through
			// the same cub animation. co is shared with the eye loop, so its last assignment
			// decides whether the animation below starts.
			for (int i= outer.Stail; i<=outer.Etail;i++)	
			{
				if(outer.tailx[0][i]+outer.dt<outer.width/2+36 && outer.tailx[0][i]+outer.dt>(outer.width/2-15) && outer.taily[i]>71 && outer.taily[i]<95 && (outer.rt==0 || outer.rt==19) && outer.tailx[1][i]!=0)
				{
						outer.co=1;
						outer.tailx[1][i]=0;
					 	outer.troar=1;
				}
				else if(outer.tailx[0][i]+outer.dt<outer.width/2+36 && outer.tailx[0][i]+outer.dt>(outer.width/2-15) && outer.taily[i]>3 && outer.taily[i]<71 && (outer.rt==15 || outer.rt==18)
												 && outer.tailx[1][i]!=0)
				{
						outer.co=1;
						outer.tailx[1][i]=0;
					 	outer.troar=1;
				}
				else if(outer.tailx[0][i]+outer.dt<43 && outer.tailx[0][i]+outer.dt>7 && outer.taily[i]>71 && outer.taily[i]<95 && (outer.rt==3 || outer.rt==20) && outer.tailx[1][i]!=0)
				{
						outer.co=1;
						outer.tailx[1][i]=0;
					 	outer.troar=2;
				}
				else if(outer.tailx[0][i]+outer.dt<53 && outer.tailx[0][i]+outer.dt>-8 && outer.taily[i]>3 && outer.taily[i]<95 && (outer.rt==16 || outer.rt==17)  && outer.tailx[1][i]!=0)
				{
						outer.co=1;
						outer.tailx[1][i]=0;
					 	outer.troar=2;
				}
			}
		 }
			}		
		}
		
		// cub coming out of hiding
		if(outer.co==1)
		{
	// A rescued cub walks out over five stages. counter3 advances on even gt values, so roughly
	// every other frame, and on reaching 4 the cub is added to cubcount, which calc compares with
	// the level target on the next frame. troar 1 places the cub right of the tigress, and 2
	// places it left of her.
	if(outer.troar==1)
			{
					 if(outer.gt%2==0)
					{
						outer.counter3++;
					}
			{
				if (outer.counter3==0 || outer.counter3==1)
				{
					g.drawImage(outer.cub,outer.tx+42,outer.ty+12,Graphics.TOP|Graphics.LEFT);
				}
				else if ((outer.counter3==2 || outer.counter3==3))
				{
					g.drawImage(outer.cub3,outer.tx+44,outer.ty+12,Graphics.TOP|Graphics.LEFT);
				}
				else if (outer.counter3==4)
				{
					g.drawImage(outer.cub4,outer.tx+29,outer.ty+18,Graphics.TOP|Graphics.LEFT); 
			 		if(outer.counter3==4)
	{
							outer.counter3=0;
							outer.co=0;
							outer.cubcount++;
							outer.troar=0;
					}
				}
		}
	}
		else if(outer.troar==2)
			{
					 if(outer.gt%2==0)
					{
						outer.counter3++;
					}
			{
				if (outer.counter3==0|| outer.counter3==1)
				{
					g.drawImage(outer.cub,outer.tx-7,outer.ty+12,Graphics.TOP|Graphics.LEFT);
				}
				else if ((outer.counter3==2 || outer.counter3==3))
				{
				g.drawImage(outer.cub3,outer.tx-14,outer.ty+12,Graphics.TOP|Graphics.LEFT);
				}
				else if (outer.counter3==4)
				{
					g.drawImage(outer.cub4,outer.tx-21,outer.ty+18,Graphics.TOP|Graphics.LEFT); 
			 		if(outer.counter3==4)
	{
							outer.counter3=0;
							outer.co=0;
							outer.cubcount++;
							outer.troar=0;
					}
				}
		}
	}
	}
		
		// Foreground plants are drawn after the tigress, so she passes behind them.
		for(int i=0;i<=outer.grassx.length-1;i++)
	{
				g.drawImage(outer.foreplants,outer.grassx[i]+outer.X,outer.grassy[i],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.foreplants,outer.grassx[i]+outer.X+outer.repeat,outer.grassy[i],Graphics.TOP|Graphics.LEFT);
				g.drawImage(outer.foreplants,outer.grassx[i]+outer.X-outer.repeat,outer.grassy[i],Graphics.TOP|Graphics.LEFT);
	}
	 
		// Traps are drawn last among the level objects. After a trap hit, every trap in range is
		// shown sprung, mirrored and shifted 16 px when its screen x is 15 or less.
		if(outer.mftr==0)
		{
			for (int i= outer.Strap; i<=outer.Etrap;i++)
		{
			g.drawImage(outer.trap1,outer.trapx[i]+outer.dt,outer.trapy[i],Graphics.TOP|Graphics.LEFT);
		}
		}
	else if(outer.mftr==1)
		{
				for (int i= outer.Strap; i<=outer.Etrap;i++)
		{
				if(outer.trapx[i]+outer.dt>15)
			{
				g.drawImage(outer.trap2,outer.trapx[i]+outer.dt,outer.trapy1[i],Graphics.TOP|Graphics.LEFT);
			}
				else if(outer.trapx[i]+outer.dt<=15)
			{
				dg.drawImage(outer.trap2,outer.trapx[i]+outer.dt+(16),outer.trapy1[i],Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
		}
	}
		}
		
	// Level-complete screen, drawn over the whole frame while nextlevel is 1. The clock is held at
	// 150 for the next level, and the bonus line shows the banked time, for example 87 * 10 = 870;
	// FIRE advances the level.
	if(outer.nextlevel==1)
    {
		outer.time=150;
		g.setColor(0);
    	g.fillRect(0,0,outer.width, outer.height); 		
		
		 g.drawImage(outer.bg,0,0,Graphics.TOP|Graphics.LEFT);
		
		g.drawImage(outer.bigbush,0,54,Graphics.TOP|Graphics.LEFT);
		g.drawImage(outer.grnd,0,91,Graphics.TOP|Graphics.LEFT);
	
		g.drawImage(outer.tree,84,-20,Graphics.TOP|Graphics.LEFT);
		g.drawImage(outer.tree,84,37,Graphics.TOP|Graphics.LEFT);
		
		dg.drawImage(outer.branch1,32,14,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);		
		dg.drawImage(outer.branch2,96,44,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
		g.drawImage(outer.bush,17,00,Graphics.TOP|Graphics.LEFT);
		g.drawImage(outer.bush,101,32,Graphics.TOP|Graphics.LEFT);
		
		g.drawImage(outer.bush,13,78,Graphics.TOP|Graphics.LEFT);
		g.drawImage(outer.bush,76,78,Graphics.TOP|Graphics.LEFT);
		g.drawImage(outer.bush,116,78,Graphics.TOP|Graphics.LEFT);
		
		g.drawImage(outer.foreplants,0,110,Graphics.TOP|Graphics.LEFT);
		g.drawImage(outer.foreplants,80,110,Graphics.TOP|Graphics.LEFT);
		
         g.setColor(255,255,255);
		 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		g.drawString("Level  "+outer.level +"  Complete" , outer.width/2, outer.height/2-45, Graphics.TOP | Graphics.HCENTER);  
		  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		 g.drawString((outer.Scubcount+" Cubs Rescued" ),outer.width/2, outer.height/2-20, Graphics.TOP | Graphics.HCENTER);   
		  g.drawString(("Level Bonus" ),outer.width/2, outer.height/2-5, Graphics.TOP | Graphics.HCENTER);   
		 
		  g.drawString((outer.timecount+" * "+10+" = "+ outer.timecount*10),outer.width/2, outer.height/2+10, Graphics.TOP | Graphics.HCENTER);   
		 
		  g.drawString(("Total Score : "+outer.scorepp),outer.width/2, outer.height/2+25, Graphics.TOP | Graphics.HCENTER);   
		  
		 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		  g.drawString(("Press 5 to Continue ") ,outer.width/2, outer.height-20, Graphics.TOP | Graphics.HCENTER);
	}
			
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		g.setColor(255,255,255);
	// The HUD is left off the level-complete screen.
	if(outer.nextlevel!=1)
	{	
		g.drawString(("Time "+ outer.time), 78,5, Graphics.TOP | Graphics.LEFT);
		g.drawString(("Life x "+outer.lives), 42,5, Graphics.TOP | Graphics.RIGHT); 
	}	
		// End screens are checked in order: no lives, then time out, then the last level cleared.
		// Each plays the game-over tone once, slides its text up to its stop, and sets tempend so
		// the next FIRE leaves the game.
		if(outer.lives<=0)
		{
			outer.callover();
			if(outer.textup>=55)
			 outer.textup-=3;
			
			outer.drawEndScene(g,dg);
			
			g.setColor(255,255,255);
				outer.tempend=1;
		 	g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		 g.drawString("Game Over",outer.width/2, outer.textup, Graphics.TOP | Graphics.HCENTER);
		
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		g.drawString("Rani was injured", outer.width/2, outer.textup+25, Graphics.TOP | Graphics.HCENTER);
			g.drawString("trying to rescue her cubs.",outer.width/2, outer.textup+40, Graphics.TOP | Graphics.HCENTER);
		} 
		
		else if(outer.time<=0)
		{
			outer.callover();	
			if(outer.textup>=55)
			outer.textup-=3;
			
			outer.drawEndScene(g,dg);
			
			g.setColor(255,255,255);
				outer.tempend=1;
		 	g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		 g.drawString("Game Over",outer.width/2, outer.textup, Graphics.TOP | Graphics.HCENTER);
		
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		
		g.drawString("The lions reached ", outer.width/2, outer.textup+25, Graphics.TOP | Graphics.HCENTER);
			g.drawString("your cubs before you.",outer.width/2, outer.textup+40, Graphics.TOP | Graphics.HCENTER);
		}
		else if(outer.levelover==1)
		{
			outer.callover();	
			if(outer.textup>=43)
			outer.textup-=3;
			
			outer.drawEndScene(g,dg);
			
			g.setColor(255,255,255);
				outer.tempend=1;
		 	g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		 g.drawString("Game Over",outer.width/2, outer.textup, Graphics.TOP | Graphics.HCENTER);
		 g.drawString("CONGRAJULATIONS",outer.width/2, outer.textup+20, Graphics.TOP | Graphics.HCENTER);
		
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		
		g.drawString("You gathered all your ", outer.width/2, outer.textup+45, Graphics.TOP | Graphics.HCENTER);
			g.drawString("cubs and rescued them",outer.width/2, outer.textup+60, Graphics.TOP | Graphics.HCENTER);
			g.drawString("to safety.",outer.width/2, outer.textup+75, Graphics.TOP | Graphics.HCENTER);
		}
		
		if(outer.gameEnd==1)
		{
		 g.setColor(0);
    g.fillRect(0,0,outer.width, outer.height);
		}   
		// gamePaint stops at 2, the value GameCanvas.scroll waits for before it may auto-pause.
		outer.gamePaint+=1;
		if(outer.gamePaint>=2)
		 outer.gamePaint=2;
		 
		  }
		else
	 {
		  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		  g.setColor(255,255,255);
		  g.fillRect(0,outer.height/2-10,outer.width, 20);
		  g.setColor(0,0,0);
		  g.drawString("PAUSED",outer.width/2, outer.height/2-5, Graphics.TOP | Graphics.HCENTER);
	 }
	}     
	
	 	/**
	 	 * Runs on the timer thread each tick while state is 10. It advances gt and requests a
	 	 * repaint, unless the canvas has been hidden after at least two game frames; in that case
	 	 * it pauses the game and stops repainting.
	 	 */
	 	public void scroll()
		{	
			outer.gt++;
			if(outer.gt>=100)
			{
			outer.gt=0;	
			}
			// pause automatically once the game screen has been hidden
			if(outer.gameCanvas.isShown()== false && outer.gamePaint == 2)
				{
				// checkPause stays set until the right soft key clears it, so the player comes
				// back to the paused bar.
				outer.checkPause = true;
				}
				else
				{
				repaint();
				}
		}
		
	/**
	 * Movement keys only change the action code and the saved positions; the painted frames carry
	 * out the motion. Every game key is ignored while paused, and most are also ignored on the
	 * level-complete screen and during a roar.
	 */
	public void keyPressed(int keyCode )
	{
		int gameAction=getGameAction(keyCode);
		
				switch(gameAction)
		{
			
		case UP:
		 if(!outer.checkPause)
		 {
		// A jump starts from standing on the ground or from a big-branch perch. First dt, X and
		// the sky and ground offsets are saved and exact is set, so a hazard during the jump can
		// rewind to the take-off point; the hazard latches are cleared, which allows hits again.
		if(((outer.rt==0 || outer.rt==3) &&outer.jumpty==95) || (outer.rt==15 || outer.rt==16))
		 	{	
		if(outer.nextlevel!=1 && outer.tr!=1)
		 { 	
			if(outer.dir==1 || outer.rt==15)
						{
			outer.rt=4;
		 	outer.dummy=0;
			outer.dttemp=outer.dt;
		 	outer.exact=1;
			outer.Xtemp=outer.X;
			outer.bgxtemp=outer.bgx;
				 outer.bgx1temp=outer.bgx1;
				 outer.bgx2temp=outer.bgx2;
				 outer.lditch=0;
				 outer.ltrap=0;
				 outer.livy=0;
				 outer.lsnake1=0;
		}
					else if(outer.dir==2 || outer.rt==16)
					{
					outer.rt=5;
		 			outer.dummy=0;
					outer.dttemp=outer.dt;
					outer.exact=1;
					outer.Xtemp=outer.X;
					outer.bgxtemp=outer.bgx;
					outer.bgx1temp=outer.bgx1;
					outer.bgx2temp=outer.bgx2;
					outer.lditch=0;
				 	outer.ltrap=0;
					outer.livy=0;
					outer.lsnake1=0;
				}
		}
		}
		 }
					break;
				
				case LEFT:
		if(!outer.checkPause)
		{
				// LEFT steps through the poses: turning on a perch (15 to 16, 18 to 17) or while
				// crouched (19 to 20), dropping off a perch with a left fall (16 or 17 to 14, with
				// a snapshot as for a jump), crouched movement from 20, and otherwise running
				// left.
				if((outer.rt==0 || outer.rt==3 || outer.rt==15 || outer.rt==16 || outer.rt==17 || outer.rt==18 || outer.rt==19 
												|| outer.rt==20) && outer.nextlevel!=1&&outer.tr!=1)	
				{
						if(outer.rt==15)
						{
							outer.rt=16;
						}
		else if(outer.rt==16)
							{
							outer.rt=14;
		 					outer.dttemp=outer.dt;
						 	outer.exact=1;
							outer.Xtemp=outer.X;
							outer.bgxtemp=outer.bgx;
						 	outer.bgx1temp=outer.bgx1;
					 		outer.bgx2temp=outer.bgx2;
					 		outer.lditch=0;
				 			outer.ltrap=0;
							outer.livy=0;
					 		outer.lsnake1=0;
							}
			else if(outer.rt==17)
							{
								outer.rt=14;
		 						outer.dttemp=outer.dt;
						 		outer.exact=1;
								outer.Xtemp=outer.X;
								outer.bgxtemp=outer.bgx;
						 		outer.bgx1temp=outer.bgx1;
					 			outer.bgx2temp=outer.bgx2;
					 			outer.lditch=0;
				 				outer.ltrap=0;
								outer.livy=0;
					 			outer.lsnake1=0;
							} 
			else if(outer.rt==18)
							{
								outer.rt=17;
							}
			else if(outer.rt==19)
							{
								outer.rt=20;
							}
			else if(outer.rt==20)
			{
						// Crouching facing left becomes crouched movement left (action 7).
						outer.rt=7;
						}
			else 
					{
						outer.rt=2;
						outer.dir=2;
						outer.lditch=0;
					 outer.lsnake1=0;
					outer.ltrap=0;
						outer.livy=0;
			}
				}
		}
				break;
				
				case RIGHT:
		if(!outer.checkPause)
		{
				// RIGHT mirrors LEFT: 16 to 15 and 17 to 18 are turns, 15 and 18 drop off with a
				// right fall (13), 20 to 19 turns, 19 starts crouched movement (6), and otherwise
				// the tigress runs right.
				if((outer.rt==0 || outer.rt==3 || outer.rt==15 || outer.rt==16 || outer.rt==17 || outer.rt==18 || outer.rt==19 
												|| outer.rt==20) && outer.nextlevel!=1&&outer.tr!=1)	
				{
						if(outer.rt==15)
							{
								outer.rt=13;
		 						outer.dttemp=outer.dt;
						 		outer.exact=1;
								outer.Xtemp=outer.X;
								outer.bgxtemp=outer.bgx;
						 		outer.bgx1temp=outer.bgx1;
					 			outer.bgx2temp=outer.bgx2;
					 			outer.lditch=0;
				 				outer.ltrap=0;
								outer.livy=0;
					 			outer.lsnake1=0;
							}
			else if(outer.rt==16)
							{
								outer.rt=15;
							}
			else if(outer.rt==17)
							{
								outer.rt=18;
							}
			else if(outer.rt==18)
							{
								outer.rt=13;
		 						outer.dttemp=outer.dt;
						 		outer.exact=1;
								outer.Xtemp=outer.X;
								outer.bgxtemp=outer.bgx;
						 		outer.bgx1temp=outer.bgx1;
					 			outer.bgx2temp=outer.bgx2;
					 			outer.lditch=0;
				 				outer.ltrap=0;
								outer.livy=0;
					 			outer.lsnake1=0;
							}
			else if(outer.rt==19)
							{
								outer.rt=6;
							}
			else if(outer.rt==20)
							{
								outer.rt=19;
							}
			else 
					{
						outer.rt=1;
						outer.dir=1;
						outer.lditch=0;
					 outer.lsnake1=0;
					outer.ltrap=0;
						outer.livy=0;
			}
				}
		}
				break;
				
				case DOWN:
				if(!outer.checkPause)
				{
				// DOWN toggles crouching through down1 in the current facing; the hazard handlers
				// also reset down1 to 0.
				if((outer.rt==0 || outer.rt==3 || outer.rt==19 || outer.rt==20 ) && outer.nextlevel!=1&&outer.tr!=1)	 
					{
			if(outer.down1==0 && outer.dir==1)
							{
						outer.rt=19;
						outer.down1=1;
						}
			else if (outer.down1==1 && outer.dir==1 )
					{
						outer.rt=0;
			 		   	outer.down1=0;
						outer.counter1=0;
						}
			else if(outer.down1==0 && outer.dir==2)
							{
						outer.rt=20;
						outer.down1=1;
						}
			else if (outer.down1==1 && outer.dir==2 )
					{
						outer.rt=3;
			 		   	outer.down1=0;
						outer.counter1=0;
						}
					}
				}
			break;
				case FIRE:
		if(!outer.checkPause)
		{
				// FIRE has three meanings, checked in order. After an end screen, it resets lives,
				// time and the end flags and calls End. On the level-complete screen, it starts
				// the next level. Otherwise, in an idle or perched pose, it starts a roar.
				if((outer.rt==0) || (outer.rt==3)|| (outer.rt==15) || (outer.rt==16)|| (outer.rt==17)|| (outer.rt==18)|| (outer.rt==19)|| (outer.rt==20) || outer.nextlevel==1  || outer.tempend==1)
		{
			if(outer.tempend==1)
			{
				outer.lives=3;
				outer.time=150;
				outer.levelover=0;
				outer.tempend=0;
				outer.menuImages=0;
				outer.End();
			}
			
			else if(outer.nextlevel==1)
			{
				// Next level: the scroll offsets, pose, counters and flags are reset and the clock
				// is set to 150. The eye and tail tables stay as they are, because each level uses
				// different index ranges.
				outer.level++;
				 outer.nextlevel=0;
				 outer.bgx=0;
				 outer.bgx1=0;
				 outer.X=0;
				 outer.repeat=640;
				 
				 outer.dt=0;
				 outer.sp=0;
				 outer.rt=0;
					outer.backzero();
					outer.counter1=0;
					outer.counter2=0;
					outer.counter3=0;
					outer.counter4=0;
					outer.tr=0;
				 
					outer.time=150;
					outer.down1=0;
					outer.jflag=0;
					outer.cflag=0;
					outer.lditch=0;
					outer.lsnake1=0;
					outer.ltrap=0;
					outer.exact=0;
					outer.mftr=0;
					outer.jumpy=0;
					outer.rtflag=0;
					outer.dtcount=0;
			}
			
			else 
			{
				outer.tr=1;
			}
		}
		}
				break;
				default:
		// -6 is the left soft key: unless the game is paused, it opens the pause menu (state 15)
		// on the menu canvas.
		if(keyCode==-6)
		{	
			if(!outer.checkPause)
		 	{
				outer.gamePaint = 0;
								outer.state=15;
								outer.selectno=1;	
								outer.next = 2;
								outer.display.setCurrent(outer.intro);
			}
		}
				// -7, the right soft key, toggles the pause and repaints at once.
				if(keyCode==-7)
		{
						outer.checkPause = !outer.checkPause;
						repaint();
		}
				break;
			}
		}

/**
 * Releasing a direction stops movement. Running right becomes standing right (1 to 0), crouched
 * movement becomes crouching (6 to 19), and the left cases work the same way; the hazard latches
 * are cleared on stopping.
 */
public void keyReleased(int keyCode)
		{
		int gameAction=getGameAction(keyCode);
			switch(gameAction)
			{
				case UP:
					break;
				case LEFT:
			if(!outer.checkPause)
				{
			if(outer.rt==2 || outer.rt==7)
				if(outer.nextlevel!=1)
		{
							if(outer.rt==2)
						{
			 				outer.rt=3;
			 				outer.dir=2;
				 				outer.counter1=0;
								outer.ltrap=0;
			outer.lditch=0;
						outer.lsnake1=0;
				 			outer.livy=0;
							}
						 else if(outer.rt==7)
						{
							outer.rt=20;	
						}
		}
				}
								break;
				case RIGHT:
				if(!outer.checkPause)
				 {
					if(outer.rt==1 || outer.rt==6)
						if(outer.nextlevel!=1)
					{
						if(outer.rt==1)
						{
						outer.rt=0;
					outer.dir=1;
						outer.counter1=0;
						outer.ltrap=0;
						outer.lditch=0;
						outer.lsnake1=0;
				 		outer.livy=0;
						}
						 else if(outer.rt==6)
						{
							outer.rt=19;	
						}
	}
				 }
					break;
				default:
					break;
		}
	}
}			 

    /**
     * Splash, intro, menus and text screens all live in this one canvas, chosen by state. Most key
     * presses only set the one-shot flags up, down and fire, and scroll applies them on the next
     * tick, so each press acts at most once per tick.
     */
    public static class Intro extends FullCanvas
	{
		private final JungleStory_N40 outer;

        public Intro(JungleStory_N40 outer)
        {
            this.outer = outer;
        }
     
		public void paint(Graphics g)
		{
			DirectGraphics dg=DirectUtils.getDirectGraphics(g);
			
			// count drives the splash progress bar at 5 px per paint. When count passes 20, the
			// bar is 105 px wide, filling its 105-px frame, and the intro picture follows with its
			// tune.
			outer.count++;
			if(outer.state==0)
			{
				try
				{
					// Images from a previous screen are dropped before the intro picture loads.
					outer.nullimg();
					if(outer.imgintro == null)outer.imgintro=Image.createImage("/intro.png");
				}
				catch (Exception e){}
				
   	g.setColor(255,0,0);
	g.fillRect(0,0,outer.width, outer.height);
		g.setColor(0,0,0);
		g.fillRect(12,118,outer.count*5, 5);
			g.setColor(255,180,0);
			g.drawRect(12,118,105, 5);
				 
				g.setColor(255,255,255);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		
		 g.drawString("Brought to you by", outer.width/2, 30, Graphics.TOP | Graphics.HCENTER);
		  g.drawString("Tigerbyte", outer.width/2, 45, Graphics.TOP | Graphics.HCENTER);
					
			if(outer.count>20)
			 {
			 	outer.state=1;
				outer.count=0;
				outer.introStep=0;
				 outer.intros.play(1); 
			 }
		}
		else if(outer.state==1)
		{
			 g.drawImage(outer.imgintro, 0, 0, Graphics.TOP|Graphics.LEFT);
			 // introcnt cycles from 2 to 9 after its first pass, and the pointer is hidden when it
			 // is 5, so the pointer blinks once every eight frames.
			 if(outer.introcnt%5 != 0) 
			 dg.fillTriangle(10,123,5,113,15,113,0xFFFFCC00);
			 
			 outer.introcnt++;
			 if(outer.introcnt>=10)
			 outer.introcnt=2;
			 
			{
				// Set on every intro frame, so that FIRE, through Intro.scroll, moves on to the
				// main menu.
				outer.introStep = 5;
				outer.fire=0;
			}
		}
		else if(outer.state==2)
		{
			// The online score form is released whenever the main menu shows.
			outer.shwScr=null;
	    	 
	    	// Game images are dropped, and the menu images are loaded only when none of the three
	    	// large images remain; the menu picture is drawn only if the ground layers are absent.
	    	if(outer.menuImages==0)outer.nullimg();
					if(outer.menuImages==0 && outer.bg==null && outer.grnd==null && outer.bigbush==null)outer.loadMenuImages();
					g.setColor(0);
	    			g.fillRect(0,0,outer.width, outer.height);
					
		outer.page=0;
		
		if(outer.menuImages==1)
		{
			if(outer.bg!=null && outer.grnd==null && outer.bigbush==null)
			{
					g.drawImage(outer.bg, 0, 0, Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.typo, 0, 0, Graphics.TOP|Graphics.LEFT);
			}
		}
					 // The side arrows shift one pixel inward for frames 10 to 12 of the 13-frame
					 // cnt cycle, which makes them pulse.
					 if(outer.cnt<10)
					{
					dg.fillTriangle(13,120,17,115,17,125,0xFFFF0000);
					dg.fillTriangle(113,120,109,115,109,125,0xFFFF0000);
					}
					else if(outer.cnt>=10)
					{
					dg.fillTriangle(14,120,18,115,18,125,0xFFFF0000);
					dg.fillTriangle(112,120,108,115,108,125,0xFFFF0000);
					}
					outer.cnt++;		
					if(outer.cnt>12)outer.cnt=0;
				 
					g.setColor(0xFFFF66);  
					Font font=Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
						g.setFont(font);
	 		// A label shows only once next is 2. A LEFT or RIGHT press sets next to 0, and each
	 		// paint counts it up while drawing a placeholder, so the new label appears after two
	 		// placeholder frames; keyPressed ignores further moves until then.
	 		if(outer.selectno==1 &&outer.next == 2)
			{
								// The first item's label depends on whether a game is in progress
								// (game) and whether the last one ended (gameend).
								if(outer.game==1 && outer.gameend==1)
								{
									g.drawString("Continue2play", outer.width/2, outer.hpos, Graphics.TOP | Graphics.HCENTER); 
				} else if(outer.game!=1 && outer.gameend==1)
								{
								g.drawString("Play Again", outer.width/2, outer.hpos, Graphics.TOP | Graphics.HCENTER);
								}else if(outer.game==1 && outer.gameend!=1)
								{
								g.drawString("Continue2play", outer.width/2, outer.hpos, Graphics.TOP | Graphics.HCENTER);
								} else if(outer.game!=1 && outer.gameend!=1)
								{
								g.drawString("Start2play", outer.width/2, outer.hpos, Graphics.TOP | Graphics.HCENTER);
								}
			}
			else if(outer.selectno==2 && outer.next == 2)
					g.drawString("Game2play", outer.width/2, outer.hpos, Graphics.TOP | Graphics.HCENTER);    
			 else if(outer.selectno==3 && outer.next == 2)
					g.drawString("How2play", outer.width/2, outer.hpos, Graphics.TOP | Graphics.HCENTER);    
			else if(outer.selectno==4 && outer.next == 2)
			{
					if(outer.sound==0)
					g.drawString("Sound ON", outer.width/2, outer.hpos, Graphics.TOP | Graphics.HCENTER);  
					else        
					g.drawString("Sound OFF", outer.width/2, outer.hpos, Graphics.TOP | Graphics.HCENTER);
			}  
			else if(outer.selectno==5 && outer.next == 2)
					g.drawString("Top Score", outer.width/2, outer.hpos, Graphics.TOP | Graphics.HCENTER);  
			else if(outer.selectno==6 && outer.next == 2)
					g.drawString("Hall of Fame", outer.width/2, outer.hpos, Graphics.TOP | Graphics.HCENTER);  
			else if(outer.selectno==7 && outer.next == 2)
					g.drawString("About", outer.width/2, outer.hpos, Graphics.TOP | Graphics.HCENTER);  
			else if(outer.selectno==8 && outer.next == 2)
					g.drawString("Exit", outer.width/2, outer.hpos, Graphics.TOP | Graphics.HCENTER);  
                else if(outer.next < 2) 
				{outer.next++; g.drawString("===========", outer.width/2, outer.hpos, Graphics.TOP | Graphics.HCENTER); }
}
			else if(outer.state == 3)
			{
				g.setColor(0); 
				g.fillRect(0,0,outer.width, outer.height); 
				g.setColor(0xF98F01); 
				Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL); 
				g.setFont(font);
  			// keyPressed keeps page between 0 and 2 for the story and between 0 and 3 for the
  			// help.
  			if(outer.page == 0)
			{
				g.drawString("Game2play", outer.width/2, 12, Graphics.TOP | Graphics.HCENTER);
				g.drawString("Rani the tigress has   ", 4, 24, Graphics.TOP | Graphics.LEFT);
				g.drawString("rather frisky cubs.  ", 4, 36, Graphics.TOP | Graphics.LEFT);
				g.drawString("They just want to play", 4, 48, Graphics.TOP | Graphics.LEFT);
				g.drawString("hide n’ seek all day  ", 4, 60, Graphics.TOP | Graphics.LEFT);
				g.drawString("long. They’ll hide in ", 4, 72, Graphics.TOP | Graphics.LEFT);
				g.drawString("bushes, climb up trees,", 4, 84, Graphics.TOP | Graphics.LEFT);
				g.drawString("and Rani has to find ", 4, 96, Graphics.TOP | Graphics.LEFT);
				dg.fillTriangle(outer.width/2,120,outer.width/2-4,115,outer.width/2+4,115,0xFFFFCC00);
			}
			else if(outer.page == 1)
			{
				dg.fillTriangle(outer.width/2,12,outer.width/2-4,17,outer.width/2+4,17,0xFFFFCC00);
				g.drawString("them before the lions   ", 4, 24, Graphics.TOP | Graphics.LEFT);
				g.drawString("do. But she knows that   ", 4, 36, Graphics.TOP | Graphics.LEFT);
				g.drawString("not every eye that peeks   ", 4, 48, Graphics.TOP | Graphics.LEFT);
				g.drawString("from the bush is her ", 4, 60, Graphics.TOP | Graphics.LEFT);
				g.drawString("chubby Sheru and not ", 4, 72, Graphics.TOP | Graphics.LEFT);
				g.drawString("every tail that hangs   ", 4, 84, Graphics.TOP | Graphics.LEFT);
				g.drawString("from the tree is her    ", 4, 96, Graphics.TOP | Graphics.LEFT);
				dg.fillTriangle(outer.width/2,120,outer.width/2-4,115,outer.width/2+4,115,0xFFFFCC00);
			}
			else if(outer.page == 2)
			{
				dg.fillTriangle(outer.width/2,9,outer.width/2-4,14,outer.width/2+4,14,0xFFFFCC00);
				g.drawString("curious Goobie… there    ", 4, 24, Graphics.TOP | Graphics.LEFT);
				g.drawString("are  so many perils in  ", 4, 36, Graphics.TOP | Graphics.LEFT);
				g.drawString("the forest and she must ", 4, 48, Graphics.TOP | Graphics.LEFT);
				g.drawString("protect herself and her     ", 4, 60, Graphics.TOP | Graphics.LEFT);
				g.drawString("family. Help Rani gather  ", 4, 72, Graphics.TOP | Graphics.LEFT);
				g.drawString("her cubs.  ", 4, 84, Graphics.TOP | Graphics.LEFT);
			}
		}
		else if(outer.state == 4)
		{
			g.setColor(0); 
			g.fillRect(0,0,outer.width, outer.height); 
			g.setColor(0xF98F01); 
			Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL); 
			g.setFont(font);

			if(outer.page == 0)
			{
				g.drawString("How2play", outer.width/2, 12, Graphics.TOP | Graphics.HCENTER);
				g.drawString("Press 4 or LEFT to ", 4, 24, Graphics.TOP | Graphics.LEFT);
				g.drawString("make Rani run left.", 4, 36, Graphics.TOP | Graphics.LEFT);
				g.drawString("Press 6 or RIGHT to  ", 4, 48, Graphics.TOP | Graphics.LEFT);
				g.drawString("make Rani run right.", 4, 60, Graphics.TOP | Graphics.LEFT);
				g.drawString("Press 2 or UP to   ", 4, 72, Graphics.TOP | Graphics.LEFT);
				g.drawString("make Rani jump up.", 4, 84, Graphics.TOP | Graphics.LEFT);
				g.drawString("Press 8 or DOWN to ", 4, 96, Graphics.TOP | Graphics.LEFT);
				dg.fillTriangle(outer.width/2,120,outer.width/2-4,115,outer.width/2+4,115,0xFFFFCC00);
			}
			else if(outer.page == 1)
			{
				dg.fillTriangle(outer.width/2,12,outer.width/2-4,17,outer.width/2+4,17,0xFFFFCC00);
				g.drawString("make Rani crouch or ", 4, 24, Graphics.TOP | Graphics.LEFT);
				g.drawString("stand up. ", 4, 36, Graphics.TOP | Graphics.LEFT);
				g.drawString("Press 5 to make  ", 4, 48, Graphics.TOP | Graphics.LEFT);
				g.drawString("Rani roar. ", 4, 60, Graphics.TOP | Graphics.LEFT);
				g.drawString("If you see something ", 4, 72, Graphics.TOP | Graphics.LEFT);
				g.drawString("hiding, make Rani roar  ", 4, 84, Graphics.TOP | Graphics.LEFT);
				g.drawString("near it. The cub will ", 4, 96, Graphics.TOP | Graphics.LEFT);
				dg.fillTriangle(outer.width/2,120,outer.width/2-4,115,outer.width/2+4,115,0xFFFFCC00);
			}
			else if(outer.page == 2)
			{
				dg.fillTriangle(outer.width/2,12,outer.width/2-4,17,outer.width/2+4,17,0xFFFFCC00);
				g.drawString("come out of hiding if  ", 4, 24, Graphics.TOP | Graphics.LEFT);
				g.drawString("it’s there. Although be  ", 4, 36, Graphics.TOP | Graphics.LEFT);
				g.drawString("careful, there are many  ", 4, 48, Graphics.TOP | Graphics.LEFT);
				g.drawString("snakes hiding in the  ", 4, 60, Graphics.TOP | Graphics.LEFT);
				g.drawString("forest, and they can   ", 4, 72, Graphics.TOP | Graphics.LEFT);
				g.drawString("hurt Rani.  ", 4, 84, Graphics.TOP | Graphics.LEFT);
				g.drawString("Gather all the cubs ", 4, 96, Graphics.TOP | Graphics.LEFT);
				dg.fillTriangle(outer.width/2,120,outer.width/2-4,115,outer.width/2+4,115,0xFFFFCC00);
			}
			else if(outer.page == 3)
			{
				dg.fillTriangle(outer.width/2,9,outer.width/2-4,14,outer.width/2+4,14,0xFFFFCC00);
				g.drawString("before time runs out,  ", 4, 24, Graphics.TOP | Graphics.LEFT);
				g.drawString("as that’s when the ", 4, 36, Graphics.TOP | Graphics.LEFT);
				g.drawString("lions attack.", 4, 48, Graphics.TOP | Graphics.LEFT);
			}
		}
		else if(outer.state == 5)
		{
			g.setColor(0); 
			g.fillRect(0,0,outer.width, outer.height); 
			g.setColor(0xF98F01); 
			Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL); 
			g.setFont(font);
			g.drawString("Top Score",outer.width/2, 15, Graphics.TOP | Graphics.HCENTER); 
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				 
			// Lists entries 0 to 4; entry 5 is the slot that receives each newest result before
			// sorting.
			for(int i=0;i<outer.scr.length-1;i++)
				{
								g.drawString(""+outer.str[i], 20, i*10 + 40, Graphics.TOP | Graphics.LEFT);  
								g.drawString(""+outer.scr[i], 80, i*10 +40, Graphics.TOP | Graphics.LEFT);  
				}
		}						 
		else if(outer.state==6)
		{
			System.out.println(outer.menuImages);
			// Drops the game images when all three are still loaded.
			if(outer.bg!=null && outer.bigbush!=null && outer.grnd!=null)
				{
					outer.nullimg();
				}
			 	
			g.setColor(0);
			g.fillRect(0,0,outer.width, outer.height);
			g.setColor(0xF98F01); 
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
	  	 			 
			g.drawString("List of top 10 players", 3, 1, Graphics.TOP | Graphics.LEFT);
			g.drawString("and their score.", 3, 11, Graphics.TOP | Graphics.LEFT);
			g.drawString("Downloading data", 3, 21, Graphics.TOP | Graphics.LEFT);
			g.drawString("may take some time.", 3, 31, Graphics.TOP | Graphics.LEFT);
			g.drawString("(Note:- This function", 3, 51, Graphics.TOP | Graphics.LEFT);
			g.drawString("is availabe only", 3, 61, Graphics.TOP | Graphics.LEFT);
			g.drawString("with compatible", 3, 71, Graphics.TOP | Graphics.LEFT);
			g.drawString("handsets & operator", 3, 81, Graphics.TOP | Graphics.LEFT);
			g.drawString("networks.)", 3, 91, Graphics.TOP | Graphics.LEFT);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.drawString("Back", this.getWidth()-4, this.getHeight() - 12, Graphics.TOP | Graphics.RIGHT);
			g.drawString("Continue", 2, this.getHeight()-12, Graphics.TOP | Graphics.LEFT);
		}
		else if(outer.state == 7)
		{
			g.setColor(0); 
			g.fillRect(0,0,outer.width, outer.height); 
			g.setColor(0xF98F01); 
			Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL); 
			g.setFont(font);
			
			g.drawString("About", outer.width/2, 8, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Copyright ©", outer.width/2, 20, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Tigerbyte Ltd. For", outer.width/2, 32, Graphics.TOP | Graphics.HCENTER);
			g.drawString("any enquiries, send", outer.width/2, 44, Graphics.TOP | Graphics.HCENTER);
			g.drawString("an email to", outer.width/2, 56, Graphics.TOP | Graphics.HCENTER);
			g.drawString("games@tigerbyte.example", outer.width/2, 68, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Visit us at", outer.width/2, 80, Graphics.TOP | Graphics.HCENTER);
			g.drawString("www.tigerbyte.example", outer.width/2, 90, Graphics.TOP | Graphics.HCENTER);
		}
		else if(outer.state == 8)
		{
			// Exit: the MIDlet reports itself destroyed from inside paint.
			outer.destroyApp(false);
			outer.notifyDestroyed();
		}
		else if(outer.state==10)
		{
			// Entering the game: the intro images are released, a finished run is reset through
			// PlayAgain, and the game canvas is shown; FieldMover now ticks the game canvas,
			// because state is 10.
			outer.gamePaint = 0;
			outer.imgintro=null;
			outer.typo=null;
			if(outer.gameend==1)
			{
				outer.PlayAgain();
				outer.gameend=0;
			}
			outer.display.setCurrent(outer.gameCanvas);
		}
		else if(outer.state==13)
		{
			// Submit prompt after a game. gameend and game are set again here so the menu offers
			// Play Again. FIRE or the left soft key leads to name entry with submission; the right
			// soft key skips submission.
			if(outer.bg!=null && outer.bigbush!=null && outer.grnd!=null)
			  outer.nullimg();
			  outer.gameend=1;
			outer.game=0;
			g.setColor(96,155,243);
			g.fillRect(0,0,this.getWidth(),this.getHeight());
			g.setColor(0,0,128);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			g.drawString("Wanna compete with ", outer.width/2, 2, Graphics.TOP | Graphics.HCENTER);
			g.drawString("other gamers?? Submit ", outer.width/2, 12, Graphics.TOP | Graphics.HCENTER);
			g.drawString("your score now...", outer.width/2, 22, Graphics.TOP | Graphics.HCENTER);
			g.drawString("(Note:- This function", outer.width/2, 42, Graphics.TOP | Graphics.HCENTER);
			g.drawString("is availabe only", outer.width/2, 52, Graphics.TOP | Graphics.HCENTER);
			g.drawString("with compatible", outer.width/2, 62, Graphics.TOP | Graphics.HCENTER);
			g.drawString("handsets & operator", outer.width/2, 72, Graphics.TOP | Graphics.HCENTER);
			g.drawString("networks.)", outer.width/2, 82, Graphics.TOP | Graphics.HCENTER);
			
			g.drawString("Yes",5 , this.getHeight() - 10, Graphics.TOP | Graphics.LEFT);
			g.drawString("No", this.getWidth()-15, this.getHeight() - 10, Graphics.TOP | Graphics.LEFT);
		}
		else if(outer.state==15)
		{
			// Pause menu: it handles images the same way as the main menu and offers four items.
			if(outer.bg!=null && outer.bigbush!=null && outer.grnd!=null)
		   {
			   	outer.nullimg();
		   }
		   if((outer.menuImages==0 && outer.bg==null && outer.grnd==null && outer.bigbush==null))outer.loadMenuImages();
		   g.setColor(0);
		   g.fillRect(0,0,outer.width, outer.height);
    		g.drawImage(outer.bg, 0, 0, Graphics.TOP|Graphics.LEFT);
			g.drawImage(outer.typo, 0, 0, Graphics.TOP|Graphics.LEFT);
							 if(outer.cnt<10)
					{
					dg.fillTriangle(13,120,17,115,17,125,0xFFFF0000);
					dg.fillTriangle(113,120,109,115,109,125,0xFFFF0000);
					}
					else if(outer.cnt>=10)
					{
					dg.fillTriangle(14,120,18,115,18,125,0xFFFF0000);
					dg.fillTriangle(112,120,108,115,108,125,0xFFFF0000);
					}
					outer.cnt++;		
					if(outer.cnt>12)outer.cnt=0;
				 
					g.setColor(0xFFFF66);  
					Font font=Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
						g.setFont(font);
	 		if(outer.selectno==1 &&outer.next == 2)
			{
					g.drawString("Continue2play", outer.width/2, outer.hpos, Graphics.TOP | Graphics.HCENTER); 
			}
			else if(outer.selectno==2 && outer.next == 2)
					g.drawString("New Game", outer.width/2, outer.hpos, Graphics.TOP | Graphics.HCENTER);  
			 else if(outer.selectno==3 && outer.next == 2)
					g.drawString("Main Menu", outer.width/2, outer.hpos, Graphics.TOP | Graphics.HCENTER);  
			 else if(outer.selectno==4 && outer.next == 2)
					g.drawString("Exit", outer.width/2, outer.hpos, Graphics.TOP | Graphics.HCENTER);  
			 else if(outer.next < 2) 
				{outer.next++; g.drawString("===========", outer.width/2, outer.hpos, Graphics.TOP | Graphics.HCENTER); }
		}
	}
	
	/**
	 * Runs on the timer thread each tick while the menu canvas is in charge. It applies the
	 * one-shot flags: up and down move selectno with wrap-around (8 items on the main menu, 4 on
	 * the pause menu), then fire performs one action for the current state and item. Each branch
	 * clears the flag it used, except the two exits, which go to state 8, where paint ends the
	 * MIDlet.
	 */
	public void scroll()
				{
					if(outer.up == 1 && outer.state == 2 && outer.selectno>1)
					{outer.selectno--;outer.up=0; }
					else if(outer.up == 1 && outer.state == 2 && outer.selectno==1)
					{outer.selectno=8; outer.up=0;}
					
					else if(outer.up == 1 && outer.state == 15 && outer.selectno>1)
					{outer.selectno--;outer.up=0; }
					else if(outer.up == 1 && outer.state == 15 && outer.selectno==1)
					{outer.selectno=4; outer.up=0;}
									
					if(outer.down == 1 && outer.state == 2 && outer.selectno<8)
					{outer.selectno++; outer.down=0; }
					else if(outer.down == 1 && outer.state == 2 && outer.selectno==8)
					{outer.selectno=1; outer.down=0;}
					
					else if(outer.down == 1 && outer.state == 15 && outer.selectno<4)
					{outer.selectno++; outer.down=0; }
					else if(outer.down == 1 && outer.state == 15 && outer.selectno==4)
					{outer.selectno=1; outer.down=0;}
				
					// The fire branches form one else-if chain, so a single press does one thing.
					// The intro step is checked first, so FIRE on the intro picture goes to the
					// main menu.
					if(outer.fire == 1 && outer.introStep == 5) { outer.state = 2;  outer.introStep = 0;outer.fire=0; }
					else if(outer.fire == 1 && (outer.state == 2 || outer.state == 15) && outer.selectno == 1) 
					{ 
						outer.state = 10;
						outer.fire=0;
					}
					else if(outer.fire == 1 && outer.state == 15 && outer.selectno == 2) 
					{ outer.allvar(); outer.state = 10; outer.fire=0; }
					else if(outer.fire == 1 && outer.state == 15 && outer.selectno == 4) { outer.state = 8;}

					else if(outer.fire == 1 && outer.state == 15 && outer.selectno == 3) { outer.selectno = 1; outer.fire=0; outer.state=2;}
					
					else if(outer.fire == 1 && outer.state == 2 && outer.selectno == 2) { outer.state = 3; outer.fire=0; }
					else if(outer.fire == 1 && outer.state == 3 && outer.selectno == 2) { outer.state = 2; outer.fire=0; }

					else if(outer.fire == 1 && outer.state == 2 && outer.selectno == 3) { outer.state = 4; outer.fire=0; }
					else if(outer.fire == 1 && outer.state == 4 && outer.selectno == 3) { outer.state = 2; outer.fire=0; }

					else if(outer.fire == 1 && outer.state == 2 && outer.selectno == 4 && outer.sound == 0) { outer.sound = 1; outer.fire=0; }
					else if(outer.fire == 1 && outer.state == 2 && outer.selectno == 4 && outer.sound == 1) { outer.sound = 0; outer.fire=0; }
					
					else if(outer.fire == 1 && outer.state == 2 && outer.selectno == 5) { outer.state = 5; outer.fire=0; }
					else if(outer.fire == 1 && outer.state == 5 && outer.selectno == 5) { outer.state = 2; outer.fire=0; }
					
					else if(outer.fire == 1 && outer.state == 2 && outer.selectno == 6) { outer.state = 6; outer.fire=0; }
					else if(outer.fire == 1 && outer.state == 6 && outer.selectno == 6) 
					{ 
					// Hall of fame: cnt = 1 starts the form's countdown, which shows a wait line
					// and fetches on its tenth count; state 12 makes FieldMover tick the form.
					outer.shwScr = new ShowScore(outer); 
					outer.state = 12; outer.shwScr.cnt = 1;
					outer.display.setCurrent(outer.shwScr); outer.fire=0; 
				}
					
					else if(outer.fire == 1 && outer.state == 2 && outer.selectno == 7) { outer.state = 7; outer.fire=0; }
					else if(outer.fire == 1 && outer.state == 7 && outer.selectno == 7) { outer.state = 2; outer.fire=0; }
					else if(outer.fire == 1 && outer.state == 2 && outer.selectno == 8) { outer.state = 8; }
			repaint();
		}

		/**
		 * UP and DOWN page the text screens. LEFT and RIGHT move the menu selection, and a move is
		 * accepted only once the last one has settled (next = 2). FIRE and the soft keys choose.
		 */
		public void keyPressed(int keycode)
		{
			int gameaction = this.getGameAction(keycode);
			switch(gameaction)
			{
				case Canvas.UP:
				if(outer.state==3 || outer.state==4)
					{
						outer.page--; if(outer.page <= 0)outer.page=0;
					} 
				break;

				case Canvas.LEFT:
					if(outer.up == 0 && outer.next == 2) { outer.up = 1; outer.next = 0; }
				break;

				case Canvas.RIGHT:
					if(outer.down == 0 && outer.next == 2) { outer.down = 1; outer.next = 0;}
				break;

				case Canvas.DOWN:
				if(outer.state==3) 
					{
						outer.page++; if(outer.page >= 2)outer.page=2;
					}
					else if(outer.state==4) 
					{
						outer.page++; if(outer.page >= 3)outer.page=3;
					}
				break; 
								    
				case Canvas.FIRE:
					if(outer.fire == 0)
						{
							// On text screens, FIRE also sets next = 2, so the menu label shows at
							// once on return. On the submit prompt, it opens name entry instead,
							// with online submission chosen.
							if(outer.fire == 0 && outer.state != 13) { outer.fire = 1; }
							if(outer.state > 2 & outer.state != 15 && outer.state != 13) { outer.next = 2; }
							else if(outer.state == 13) { 
								outer.enterName=new Entername(outer);
								outer.display.setCurrent(outer.enterName); outer.yes = true; }	
						}
				break;

				default:

					// The left soft key acts exactly like FIRE.
					if(keycode == -6)
						{
							if(outer.fire == 0 && outer.state != 13) { outer.fire = 1; }
							if(outer.state > 2 & outer.state != 15 && outer.state != 13) { outer.next = 2; }
							else if(outer.state == 13) { 
								outer.enterName=new Entername(outer);
								outer.display.setCurrent(outer.enterName); outer.yes = true; }	
						}

					else if(keycode == -7)
						{
								// The right soft key leaves the hall-of-fame notice, or declines
								// submission on the prompt.
								if(outer.state == 6)  outer.state = 2;
								else if(outer.state == 13)
					{
								outer.yes = false;
								// The new score is written into slot 5 first. If it is not above
								// any of the top five, nothing is saved and the menu returns: with
								// 500, 400, 300, 200 and 100 in the table, 100 is not entered but
								// 150 is.
								outer.scr[5]=outer.scorepp;
								 
			// only ask for a name when the score makes it into the table
			if(outer.scorepp<=outer.scr[0] && outer.scorepp<=outer.scr[1] && outer.scorepp<=outer.scr[2] && outer.scorepp<=outer.scr[3] && outer.scorepp<=outer.scr[4])
					{
								outer.state = 2;
				}	
								else
					{
						outer.enterName=new Entername(outer);
					outer.display.setCurrent(outer.enterName);
					}
				}
	}
			break;
		}
	}
    }
		/**
		 * Timer task that ticks whichever screen state points at; every other state, including the
		 * pause menu and the submit prompt, goes to the menu canvas.
		 */
		static class FieldMover extends TimerTask

		{
			private final JungleStory_N40 outer;

        FieldMover(JungleStory_N40 outer)
        {
            this.outer = outer;
        }
			 
			/**
			 * States 11 and 12 use subPts and shwScr, which are created just before those states
			 * are set.
			 */
			public void run()
			{
			if(outer.state == 10)
					outer.gameCanvas.scroll();
			else if(outer.state == 12) outer.shwScr.scroll();  
			else if(outer.state == 11) outer.subPts.scroll();
			else outer.intro.scroll();
			}
		}

		/**
		 * Form that shows the name and score and then submits them over HTTP. The submission does
		 * not run in commandAction: OK or Try Again sets cnt to 1, FieldMover's ticks count it up,
		 * and at 10 subPoints runs on the timer thread, holding up the other ticks until the
		 * request returns.
		 */
		static class SubmitPoints   extends Form implements CommandListener
		{
			
			private Command cmCancel;
			private Command cmOK;
			private Command cmTry;
			private TextField txtName;
			private String strName;
			private int points;
			/**
			 * Press counter for OK and Try Again: only the first press starts a submission, and a
			 * failure resets it so that Try Again works once more.
			 */
			private int checkSub;
			public int cnt;
			HttpConnection conn;
			private final JungleStory_N40 outer;

        SubmitPoints(JungleStory_N40 outer)
        {
			super("Submit Points");
            this.outer = outer;
            
				cmOK    = new Command("OK",  Command.SCREEN, 1);
				cmTry    = new Command("Try Again",  Command.SCREEN, 1);
				cmCancel = new Command("Cancel", Command.CANCEL, 1);
				addCommand(cmCancel);
				setCommandListener(this); 
        }
			
			/**
			 * cnt 0 means idle. Once started, cnt reaches 10 nine ticks later, calls subPoints
			 * once, and keeps growing, so the call is not repeated.
			 */
			public void scroll()
			{
				if(cnt > 0) cnt++;
				if(cnt == 10) subPoints();
			}

			// percent-encodes everything except letters, digits, '_', '-' and '.'
			private static String encodeParam(String s) throws java.io.UnsupportedEncodingException
			{
				// Percent-encodes a UTF-8 string, keeping letters, digits, '_', '-' and '.': x!y
				// becomes x%21y, and é becomes %C3%A9.
				String hex = "0123456789ABCDEF";
				byte bytes[] = s.getBytes("UTF-8");
				StringBuffer sb = new StringBuffer();
				for(int i = 0; i < bytes.length; i++)
				{
					int c = bytes[i] & 0xFF;
					if((c>='a'&&c<='z')||(c>='A'&&c<='Z')||(c>='0'&&c<='9')||c=='_'||c=='-'||c=='.')
						sb.append((char)c);
					else
					{
						sb.append('%');
						sb.append(hex.charAt(c >> 4));
						sb.append(hex.charAt(c & 15));
					}
				}
				return sb.toString();
			}
			
			/**
			 * On success, the form is emptied and the menu shown. On any failure, including an
			 * unreachable server, the catch switches the command to Try Again and reports the
			 * failure.
			 */
			public void subPoints()
			        {
				try
				{
					// Spaces in the name become '_' before encoding; the score is sent as a
					// decimal number, and the server address comes from scoreServer.
					String url = outer.scoreServer()+"/wapsite/SubmitScore.asp?game=JungleStory_N40&name="+encodeParam(strName.replace(' ','_'))+"&score="+points+"&series=40";
											// In MIDP an HttpConnection sends its request only
											// when the response is first asked for, so the
											// getResponseCode call below is what submits the score,
											// and it throws when the server can't be reached. The
											// body is never read.
											conn = (HttpConnection)Connector.open(url);
				   			
                            conn.getResponseCode();
                            conn.close();
							 
							// The form is emptied before it is left, and state 2 hands control
							// back to the menu canvas.
							while(this.size() > 0)
							 	this.delete(this.size()-1);
								this.removeCommand(cmOK);
								this.removeCommand(cmTry);
							 
								outer.state = 2;
								outer.display.setCurrent(outer.intro);
				}
				catch(Exception ex)
				{
					// On failure, OK gives way to Try Again, the name and score line stays
					// above the error, and checkSub resets so the new command responds.
					this.removeCommand(cmOK);
					this.addCommand(cmTry);
					
					while(this.size() >1)
				 		this.delete(this.size()-1);
							checkSub = 0;
					
					this.append("Connection Failed\n");
					if(conn != null)
						{
							try { conn.close(); } catch (Exception e) { }
							conn = null;
						}
				}			
			}
			
			/**
			 * Cancel closes any open connection, empties the form and returns to the menu; setting
			 * state 2 also stops FieldMover from ticking this form, so a pending countdown never
			 * submits.
			 */
			public void commandAction(Command c, Displayable d)
			{
				if(c == cmCancel)
					{
						if(conn != null)
						{
							try { conn.close(); } catch (Exception e) { }
							conn = null;
						}
				 	while(this.size()>0) 
						this.delete(this.size()-1);
					this.removeCommand(cmOK);
					this.removeCommand(cmTry);
				
						outer.state = 2;
						outer.display.setCurrent(outer.intro);
						checkSub = 0;
						return;
					}
				else if(c == cmOK)
					{
						// OK appends the wait line and starts the countdown, on the first press
						// only.
						checkSub++;
						if(checkSub == 1)
						{
							cnt = 1;
							this.append("Submiting your score please wait...");
						}
					}
					else if(c == cmTry)
				 	{
						checkSub++;
						if(checkSub == 1)
						{
							cnt = 1;
							 // Try Again keeps the first item, the name and score line, and
							 // replaces the failure text with the wait line.
							 while(this.size()> 1) 
								this.delete(this.size()-1);
							this.append("Submiting your score please wait...");
						}
				}			
			}
				
				/**
				 * Called once before the form is shown: it stores the score and a copy of the
				 * name, resets the countdown and the press counter, adds the name and score line
				 * as the first item, and makes OK available.
				 */
				public void setData(int points, String name)
			{
				this.points = points;
				this.cnt = 0;
				checkSub = 0;
				
				strName=new String(name);
			this.append("Name "+name+"\n"+"Score "+points+"\n");
				 
				this.addCommand(cmOK);
			}
			
			public int getData()
			{
				return points;
			}	
		}

		/**
		 * Name entry after a game. OK with a non-empty name cleans the name, puts it in the table,
		 * sorts and saves the table, then opens score submission if the player chose it or
		 * otherwise returns to the menu. An empty name leaves the form open; Cancel returns
		 * without saving.
		 */
		static class Entername extends Form implements CommandListener
	{
		private final JungleStory_N40 outer;

        Entername(JungleStory_N40 outer)
        {
			super("Enter Your Name");
            this.outer = outer;

            cmOK    	= new Command("OK",     Command.SCREEN, 1);
			cmCancel    = new Command("Cancel", Command.CANCEL, 1);
			// The name field is shared through outer.name and holds at most 7 characters; each new
			// form replaces it.
			outer.name    = new TextField("Your name:", "", 7, TextField.ANY);
			addCommand(cmOK);
			addCommand(cmCancel);
			append(outer.name);
			setCommandListener(this);
        }
        
		private Command cmOK;
		private Command cmCancel;

		public void commandAction(Command c, Displayable d)
		{
			if (c==cmOK)
			{
				if(outer.name.getString().length() != 0)
				{
					outer.name1 = outer.name.getString();
					// A delimiter of the saved table in the name becomes '_', so it reads back.
					for(int i=0;i<11;i++)
						outer.name1 = outer.name1.replace("@/*~^()!#%&".charAt(i),'_');
					// The result replaces slot 5, which after the previous sort holds the lowest
					// score, and the sort can then place it anywhere in the table.
					outer.scr[5]=outer.scorepp;	
					outer.str[5]= outer.name1;
					System.out.println("2  "+outer.scorepp);
					outer.Sorting();
					 
					// Written in the same delimiter order that restartGame parses, so the saved
					// string reads back at the next start.
					outer.store=outer.str[0]+"@"+outer.scr[0]+"/"+outer.str[1]+"*"+outer.scr[1]+"~"+outer.str[2]+"^"+outer.scr[2]+"("+outer.str[3]+")"+outer.scr[3]+"!"+outer.str[4]+"#"+outer.scr[4]+"%"+outer.str[5]+"&"+outer.scr[5];
					SaveGame.saveGame(outer.store);
					System.out.println("store "+outer.store);
					// These flags make the menu offer Play Again, and make state 10 start a fresh
					// run.
					outer.game1 = 0;
					outer.gameend=1;
					outer.game=0;	
 
                // yes was set on the submit prompt; true opens the submission form in state 11
                // with this name and score.
                if(outer.yes)
                {
						outer.state = 11; outer.imgintro = null;
						outer.subPts = new SubmitPoints(outer);
						outer.subPts.setData(outer.scorepp, outer.name1);
					outer.display.setCurrent(outer.subPts);
                }
                else
                {	
                	outer.state = 2;
                	outer.display.setCurrent(outer.intro);
                }
				}
			}
			else if (c==cmCancel)
			{
				        outer.state = 2;
						outer.display.setCurrent(outer.intro);
			}
		}
	}
	
  /**
   * Form listing the online top scores. Like SubmitPoints, it is driven by cnt: set to 1 when
   * shown, it adds a wait line on the first tick and fetches on the tenth, on the timer thread.
   */
  static class ShowScore extends Form implements CommandListener
    {
       private String[][] score;
       private String str;
       private Command cmBack;
       private Alert altErr;
		int cnt;
		/**
		 * TOP is the count requested from the server and sets the size of score; ROW rows are
		 * displayed; COL holds the name and the score.
		 */
		public static final int TOP = 10;
		public static final int ROW = 10;
		public static final int COL = 2;
		private final JungleStory_N40 outer;

        ShowScore(JungleStory_N40 outer)
        {
            super("Hall of fame");
            this.outer = outer;
           
		cmBack = new Command("Back", Command.BACK, 1);
         
		altErr = new Alert("Connection Error");
                        altErr.setString("Couldn\'t retirve data from the server.");
                        altErr.setType(AlertType.ERROR);
                        altErr.setTimeout(3000);
              
         this.setCommandListener(this);
    }

  public void scroll()
  {
  if(cnt == 10)
    getScore();
    
    if(cnt == 1)
    this.append("Please wait while retrieving online scores...");
    if(cnt > 0) cnt++;
    }
        
/**
 * Fetches the table and hands the body to formatScore. On any failure, the menu returns behind a
 * three-second error alert and the form is emptied.
 */
public void getScore()
{
HttpConnection con = null;
InputStream in = null;
 try
         {
           // A fresh array for each fetch, with one spare row beyond TOP.
           score = null;
           score = new String[TOP+1][COL];
           str = "";

String url =outer.scoreServer()+"/wapsite/ShowScore.asp?game=JungleStory_N40&series=40&top="+TOP;
con = (HttpConnection) Connector.open(url);
in = con.openInputStream();
con.getType();
 int len = (int)con.getLength();
con.getResponseCode();
byte buf[];
int ch;
                                   // With a known length, the body is read in full, in however
                                   // many pieces it arrives; otherwise byte by byte to end of
                                   // stream. Each byte is cast to char, so only ASCII text
                                   // arrives unchanged.
                                   if (len > 0)
                                   {
                                       buf = new byte[len];
                                       new DataInputStream(in).readFully(buf);
                                       for(int i = 0;i < buf.length; i++)
                                       str=str+ (char)buf[i];
                                   }
				   else
				   {
				   ch = in.read();
				   while(ch!=-1)
				   {
				   str=str+(char)ch;
				   ch = in.read();
				   }
				   }
				   formatScore();
					}
                 
                 catch (Exception ex)
                 {
                 // setCurrent with an alert shows the alert for its timeout and then the intro
                 // canvas; state 2 makes that canvas show the main menu.
                 outer.state = 2;  outer.display.setCurrent(altErr,outer.intro);
                while(this.size() > 0)
                this.delete(this.size()-1);
  ex.printStackTrace();
                 }
                 finally
                 {
                 // Success or failure, the stream and the connection are closed.
                 try { if(in != null) in.close(); } catch (Exception e) { }
                 try { if(con != null) con.close(); } catch (Exception e) { }
                 }
}

    // entries arrive as name~~score~~name~~score...
    private void formatScore()
    {
        // Splits str at each '~~' into name and score cells, moving to the next row after every
        // score: X~~120~~Y~~90 gives rows X/120 and Y/90. The wait line is removed first, then the
        // list is written.
        try
         {
                 this.delete(0);
            
         int row = 0, col = 0;
	   score[row][col]="";
           for(int i = 0; i < str.length(); i++)
           {
            if(str.charAt(i) == '~' && str.charAt(i+1) == '~')
            {
             if(col == 1)
               {col = 0; row++;}
             else
              col++;
             score[row][col] = "";
             i++;
            }   
             else
               score[row][col] = score[row][col] + str.charAt(i);
            }
           
           try { 
                 while(this.size() > 0)
                 this.delete(this.size()-1);} catch (Exception ex) { }
                this.append("Top "+TOP+" scores\n");
             for(int i = 0;i < ROW; i++)
             {
               // Rows the parse never reached are still null; reaching one raises an exception
               // that the outer catch takes, and the list ends at that row.
               if(score[i][0].length() != 0 && score[i][0] != "null")
                this.append((i+1)+". "+score[i][0]+" - "+ score[i][1]+"\n");
                
                // Clears cnt, so scroll stops counting.
                cnt = 0;
             }
          } 
        catch(Exception ex)
         {
         }
        // Back is added after the catch, so it is present whether or not the listing completed.
        this.addCommand(cmBack);
    }

        /**
         * Back returns to the main menu and empties the form; state 2 stops FieldMover from
         * ticking it.
         */
        public void commandAction(Command cmd, Displayable d)
    {
        if (cmd == cmBack)
        {
        // Back moves to main screen
                outer.state = 2;
                outer.display.setCurrent(outer.intro);
  
            while(this.size() > 0)
            this.delete(this.size()-1);
                 this.removeCommand(cmBack);
            return;
         }
    }
 }
}
