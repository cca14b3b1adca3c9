/*
 * An 800 by 480 camera that jitters its centre for one second after startShake(), then returns to
 * the centre it had when constructed. onUpdate accumulates elapsed time and moves the centre at
 * most once per half second, each time by a random offset of up to 5 units on each axis.
 */
package com.zenlenix.bg.jevcyxr.refurbished;

import org.anddev.andengine.engine.camera.Camera;

/**
 *
 * When you want to shake the Camera.
 * 
 * Just call the method startShake()
 * onUpdate() updates the camera position accordingly.
 * 
 */
public final class ShakeCamera extends Camera {
  private boolean isShaking;
  private float shakeDuration;
  private float shakeIntensity;
  private float elapsedTime;
  private float shakeStep = 0.5f;
  private float shakeCount = 0.0f;
  private float centerX;
  private float centerY;

  public ShakeCamera() {
	super( 0, 0, 800, 480 );
	
    this.isShaking = false;
    // The home position is captured once here. Any later setCenter by other code is overwritten
    // when a shake ends.
    this.centerX = getCenterX();
    this.centerY = getCenterY();
  }

  public void startShake(){
    this.isShaking = true;
    this.shakeDuration = 1;
    this.shakeIntensity = 5f;
    this.elapsedTime = 0;
    this.shakeStep = 0.5f;
    this.shakeCount = 0.0f;
  }

  @Override
  public void onUpdate(float dSec) {
    super.onUpdate(dSec);
    
    if (this.isShaking) {
      this.elapsedTime += dSec;
      if ( this.elapsedTime > this.shakeDuration ){
        this.isShaking = false;

        this.elapsedTime = 0;
        this.setCenter(this.centerX, this.centerY);
      } else if ( this.elapsedTime > this.shakeCount * this.shakeStep){
        shakeCount += 1.0f;
        

        
        final int directionX = ( Math.random() < 0.5f ) ? -1 : 1;
        final int directionY = ( Math.random() < 0.5f ) ? -1 : 1;
        
        this.setCenter(
           (float) ( centerX + Math.random() * shakeIntensity * directionX),
           (float) ( centerY + Math.random() * shakeIntensity * directionY)
        );
      }
    }
  }
}
