# Unpacks the AARs, makes R (not from the support library's res/) and the greenDAO code.
set -e
C=target/classes G=target/gen
mkdir -p $C $G target/aar
res= pkgs=cn.bibei.okbb jars=
for f in $(tr : ' ' < target/classpath.txt); do
  [[ $f == *.aar ]] || { jars=$jars:$f; continue; }
  d=target/aar/$(basename $f)
  unzip -qo $f -d $d
  unzip -qo $d/classes.jar -d $C
  [[ $f == */com/android/support/* || ! -d $d/res ]] && continue
  find $d/res -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  res="$res -S $d/res" pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt p -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $G -F target/app.ap_ --extra-packages $pkgs
java -cp $jars src/build/MeetSchema.java $G
javac -nowarn -d $C -cp $jars $(find $G -name '*.java')
