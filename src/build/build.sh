#!/bin/bash
# Unpacks the AARs of target/classpath.txt into target/classes, makes R with aapt from the app's and the AARs'
# res/ (none from the old support library, whose res/ clashes with androidx's), runs the greenDAO schema,
# and compiles R and the generated DAO code into target/classes.
set -e
C=target/classes G=target/gen
rm -rf target/aar $G; mkdir -p $C $G target/aar
res=() pkgs=cn.bibei.okbb jars=
for f in $(tr : ' ' < target/classpath.txt); do
  case $f in *.aar) ;; *) jars=$jars:$f; continue ;; esac
  d=target/aar/$(basename $f .aar)
  unzip -qo $f -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $C
  [[ $f == */com/android/support/* || ! -d $d/res ]] && continue
  find $d/res -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  res+=(-S $d/res) pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt p -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $G -F target/app.ap_ --extra-packages $pkgs
java -cp "$jars" src/build/MeetSchema.java $G
javac -nowarn -d $C -cp "$jars" $(find $G -name '*.java')
